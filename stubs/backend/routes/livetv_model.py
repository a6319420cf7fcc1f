"""Live TV for the backend stand-in: channels, the programmes computed from their daily schedule,
recordings kept per account, and the radio stations' audio. Routes are in livetv.py."""
import io
import json
import math
import os
import struct
import time
import wave
from datetime import datetime, timedelta, timezone

import framework

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data", "channels.json")
with open(DATA, encoding="utf-8") as f:
    LIVETV = json.load(f)

CHANNELS = LIVETV["channels"]
BY_ID = {c["id"]: c for c in CHANNELS}
DAY_MS = 86400000
EPOCH_DAY = datetime(2026, 1, 1, tzinfo=timezone.utc)


def now_ms():
    return int(time.time() * 1000)


# SCHEDULE_AT=HH:MM (tools/start.sh sets it) lays the schedule out relative to the time the stand-in
# starts at, for the start scripts' keys: the guide opens on the half hour that began at least 15 minutes
# ago, and the schedule is shifted by whole half hours so that this half hour is HH:MM of its day.
_at = [int(x) for x in os.environ.get("SCHEDULE_AT", "").split(":") if x]
SHIFT_MS = ((now_ms() - 900000) // 1800000 * 1800000 % DAY_MS - (_at[0] * 60 + _at[1]) * 60000) if _at else 0


IMAGE_HOST = "https://static.media-cdn.example/image/"


def _image(usage, kind, cid):
    """An image as ContentModel.Image gives its URL: host, prefix, size, suffix."""
    return {"usage": usage, "prefix": "%s/%s" % (kind, cid), "suffix": "%s.png" % usage.lower(),
            "imageSource": "CMS", "format": "png"}


def channel_json(c):
    """A channel as content/channels answers it (ContentChannelResponse)."""
    return {
        "id": c["id"], "number": c["number"], "title": c["title"], "callSign": c["callSign"],
        "contentType": "TV_CHANNEL", "type": "TV_CHANNEL", "uri": "/api/content/item/tv_channel/%s" % c["id"],
        "parentalLevel": c["parentalLevel"], "images": [_image("CH_LOGO", "channel", c["id"])],
        "resources": [], "sources": [], "imageUrlM11": IMAGE_HOST + "channel/%s/-/-/0/0/ch_logo.png" % c["id"],
    }


def entitled(customer, c):
    """Whether the customer's packs include the channel (a channel in no pack is everyone's)."""
    packs = c.get("packs", [])
    return not packs or any(p in customer.get("packs", []) for p in packs)


def _programme(c, day, slot):
    """One emission of a schedule slot on the given UTC day."""
    hh, mm = (int(x) for x in slot["start"].split(":"))
    start = day + timedelta(hours=hh, minutes=mm, milliseconds=SHIFT_MS)
    start_ms = int(start.timestamp() * 1000)
    series = slot.get("seriesId", "")
    episode = ((day - EPOCH_DAY).days % 30) + 1 if series else 0
    return {
        "id": "%s%s" % (c["id"], start.strftime("%Y%m%d%H%M")),
        "channelId": c["id"], "title": slot["title"], "genre": slot["genre"],
        "startTime": start_ms, "endTime": start_ms + slot["minutes"] * 60000,
        "parentalLevel": slot.get("rating", c["parentalLevel"]),
        "seriesId": series, "seasonNumber": slot.get("season", 0) if series else 0, "episodeNumber": episode,
        "episodeTitle": slot.get("episodeTitle", ""),
    }


def programmes(channel_id, date_from, date_to):
    """The channel's programmes that overlap [date_from, date_to) (epoch ms), by start time."""
    c = BY_ID.get(str(channel_id))
    if c is None:
        return []
    out = []
    day = datetime.fromtimestamp((date_from - SHIFT_MS) // DAY_MS * DAY_MS / 1000, timezone.utc) - timedelta(days=1)
    while day.timestamp() * 1000 + SHIFT_MS < date_to:
        for slot in c["schedule"]:
            p = _programme(c, day, slot)
            if p["endTime"] > date_from and p["startTime"] < date_to:
                out.append(p)
        day += timedelta(days=1)
    return sorted(out, key=lambda p: p["startTime"])


def find_programme(programme_id):
    """The programme with this id (channel id + yyyymmddHHMM), or None."""
    pid = str(programme_id)
    for c in CHANNELS:
        if pid.startswith(c["id"]) and len(pid) == len(c["id"]) + 12:
            try:
                start = datetime.strptime(pid[len(c["id"]):], "%Y%m%d%H%M").replace(tzinfo=timezone.utc)
            except ValueError:
                return None
            ms = int(start.timestamp() * 1000)
            return next((p for p in programmes(c["id"], ms, ms + 1) if p["id"] == pid), None)
    return None


def programme_content(p):
    """A programme as a ContentModel (TV_SCHEDULE), with its channel."""
    c = BY_ID[p["channelId"]]
    ch = channel_json(c)
    duration = (p["endTime"] - p["startTime"]) // 1000
    tv_channel = {"id": c["id"], "contentType": "TV_CHANNEL", "number": c["number"], "title": c["title"],
                  "callSign": c["callSign"], "images": ch["images"]}
    return dict(p, **{
        "type": "TV_SCHEDULE", "contentType": "TV_SCHEDULE", "uri": "/api/content/item/tv_schedule/%s" % p["id"],
        "description": "%s en %s." % (p["title"], c["title"]), "reducedDescription": p["title"],
        "duration": duration, "programId": p["id"], "channelUri": ch["uri"], "callSign": c["callSign"],
        "catchupTv": c["catchup"] and p["endTime"] <= now_ms(), "ndvrAllowed": c["catchup"], "restartTV": c["catchup"],
        "images": [_image(u, "tv_schedule", p["id"]) for u in ("BROWSE", "S_DESC", "DETAILS")],
        "tvChannel": tv_channel,
        # A series' programmes share one season, "<series>x0": the player's emissions menu lists it.
        "seasonId": p["seriesId"] + "x0" if p["seriesId"] else "",
        # Its emission: what the detail lists and plays.
        "sources": [{"id": p["id"], "type": "TV_SCHEDULE", "sourceContent": [{
            "contentId": p["id"], "contentType": "TV_SCHEDULE", "startDateTime": p["startTime"],
            "endDateTime": p["endTime"], "duration": duration, "tvChannel": tv_channel}]}],
    })


def repetitions(p, now=None):
    """A programme asked as a film (its repetitions): the emissions of its title on every channel a
    day either side of now, as sources by time: catch-up (where the channel allows it), live, future."""
    now = now or now_ms()
    sources = {}
    for c in CHANNELS:
        for e in programmes(c["id"], now - DAY_MS, now + DAY_MS):
            kind = "FUTURE_LIVE_TV" if e["startTime"] > now else "LIVE_TV" if e["endTime"] > now \
                else "CATCHUP_TV" if c["catchup"] else None
            if e["title"] == p["title"] and kind:
                sources.setdefault(kind, []).extend(programme_content(e)["sources"][0]["sourceContent"])
    return [{"id": p["id"], "type": kind, "sourceContent": emissions} for kind, emissions in sources.items()]


def radio_wav(radio_id, seconds=2):
    """A short mono 8 kHz WAV: the station's tone."""
    radio = next((r for r in LIVETV["radios"] if r["id"] == str(radio_id)), None)
    if radio is None:
        return None
    rate = 8000
    out = io.BytesIO()
    with wave.open(out, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(b"".join(
            struct.pack("<h", int(12000 * math.sin(2 * math.pi * radio["toneHz"] * i / rate)))
            for i in range(rate * seconds)))
    return out.getvalue()


def channel_content(c, now=None):
    """A channel as a ContentModel (TV_CHANNEL): the channel, with the programme on now."""
    now = now or now_ms()
    on_now = programmes(c["id"], now, now + 1)
    item = dict(programme_content(on_now[0]), id=c["id"]) if on_now else {}
    item.update(channel_json(c))
    item.update({"channelId": c["id"], "tvChannel": {"id": c["id"], "contentType": "TV_CHANNEL",
                 "number": c["number"], "title": c["title"], "callSign": c["callSign"], "images": item["images"]}})
    return item


# Recordings. An account's store holds its schedules: {"seq": n, "schedules": [...], "recordings": [...],
# "made": [...]}. A single schedule records one programme, a series schedule every emission of the
# series on its channel from its creation on. Once an emission has started, its schedule has made a
# recording of it (ONGOING until it ends, then OPERATIONAL); "made" remembers which, so that a
# deleted recording is not made again. A single schedule for a programme that has ended makes its
# recording at once (from the channel's catch-up).

SERIES_AHEAD_MS = 7 * DAY_MS


class RecError(Exception):
    def __init__(self, status, error, message):
        super().__init__(message)
        self.status, self.error, self.message = status, error, message


def _emissions(schedule, date_from, date_to):
    if schedule["kind"] == "single":
        p = find_programme(schedule["programmeId"])
        return [p] if p and p["endTime"] > date_from and p["startTime"] < date_to else []
    return [p for p in programmes(schedule["channelId"], date_from, date_to) if p["seriesId"] == schedule["seriesId"]]


def sync(store, now=None):
    """Makes the recordings of the emissions that have started since the last call. The data's
    "recorded" (the programme on a channel some hours ago) is scheduled once for every account."""
    now = now or now_ms()
    for r in framework.state.data("channels", LIVETV).get("recorded", []):
        at = now - r["hoursAgo"] * 3600000
        for p in programmes(r["channelId"], at, at + 1):
            if "data/" + p["id"] not in store.setdefault("made", []):
                store["made"].append("data/" + p["id"])
                store["seq"] = store.get("seq", 0) + 1
                store.setdefault("schedules", []).append({"id": "sch%d" % store["seq"], "kind": "single",
                    "programmeId": p["id"], "channelId": p["channelId"], "title": p["title"], "createdAt": now})
    for s in store.setdefault("schedules", []):
        since = s["createdAt"] if s["kind"] == "series" else 0
        for p in _emissions(s, since - DAY_MS, now + 1):
            key = "%s/%s" % (s["id"], p["id"])
            if p["startTime"] <= now and (s["kind"] == "single" or p["endTime"] > s["createdAt"]) \
                    and key not in store.setdefault("made", []):
                store["made"].append(key)
                store["seq"] = store.get("seq", 0) + 1
                store.setdefault("recordings", []).append(
                    {"id": "rec%d" % store["seq"], "scheduleId": s["id"], "programmeId": p["id"], "kind": s["kind"]})
    return store


def _pending(store, now):
    """Single schedules whose programme has not started yet."""
    out = []
    for s in store.get("schedules", []):
        if s["kind"] == "single":
            p = find_programme(s["programmeId"])
            if p and p["startTime"] > now:
                out.append((s, p))
    return out


def quota(store, now=None):
    now = now or now_ms()
    sync(store, now)
    # Read each time: a test (or the start script's data line) may lay another quota over channels.json.
    total = framework.state.data("channels", LIVETV)["recordingQuotaSeconds"]
    used = sum((p["endTime"] - p["startTime"]) // 1000 for p in
               (find_programme(r["programmeId"]) for r in store.get("recordings", [])) if p)
    used += sum((p["endTime"] - p["startTime"]) // 1000 for _, p in _pending(store, now))
    used = min(used, total)
    return {"free": total - used, "used": used, "total": total,
            "percentFree": round(100.0 * (total - used) / total, 2), "percentUsed": round(100.0 * used / total, 2)}


def recording_json(r, now):
    p = find_programme(r["programmeId"])
    content = dict(programme_content(p), comesFromRecordings=True, isRecording=True)
    return {
        "contentType": "SINGLE_RECORDING", "contentId": p["id"], "id": r["id"], "scheduleId": r["scheduleId"],
        "status": "ONGOING" if now < p["endTime"] else "OPERATIONAL", "title": p["title"],
        "seasonId": "%s-%s" % (p["seriesId"], p["seasonNumber"]) if p["seriesId"] else "",
        "seasonNumber": str(p["seasonNumber"]) if p["seriesId"] else "",
        "recordedStartDateTime": p["startTime"], "recordedDuration": (min(now, p["endTime"]) - p["startTime"]) // 1000,
        "recordedAssetId": r["id"], "parentalLevel": p["parentalLevel"], "content": content,
        "imgUrlRecordingsM11": IMAGE_HOST + "tv_schedule/%s/-/-/0/0/browse.png" % p["id"],
    }


def schedule_json(s, p, for_list):
    """A schedule as a ScheduleModel. In the list its id is the programme's (the detail opens it)
    and ndvr.id the schedule's; rec/check gives the schedule's id and its type as type."""
    kind = "SERIES_SCHEDULE" if s["kind"] == "series" else "SINGLE_SCHEDULE"
    content = programme_content(p)
    return {
        "id": p["id"] if for_list else s["id"], "type": "tv_schedule" if for_list else kind, "contentType": kind,
        "uri": content["uri"], "title": s["title"] or p["title"], "channelId": p["channelId"],
        "tvChannel": content["tvChannel"], "startTime": p["startTime"], "endTime": p["endTime"],
        "duration": content["duration"], "seriesId": p["seriesId"], "seasonNumber": p["seasonNumber"],
        "episodeNumber": p["episodeNumber"], "images": content["images"], "parentalLevel": p["parentalLevel"],
        "programId": p["id"], "imgUrlSchedulesM11": IMAGE_HOST + "tv_schedule/%s/-/-/0/0/browse.png" % p["id"],
        "ndvr": {"id": s["id"], "type": kind, "seriesId": p["seriesId"], "title": s["title"] or p["title"],
                 "state": "SCHEDULED", "recordingTasksCount": 1,
                 "recordingTasks": [{"id": s["id"], "channelId": p["channelId"], "startDateTime": p["startTime"],
                                     "duration": content["duration"], "scheduleId": s["id"]}]},
    }


def _next_emission(s, now):
    future = [p for p in _emissions(s, now, now + SERIES_AHEAD_MS) if p["startTime"] > now]
    return future[0] if future else None


def info(store, now=None):
    """rec/info: the quota, the recordings (those of a series schedule grouped by season) and the
    schedules still to record."""
    now = now or now_ms()
    q = quota(store, now)
    recordings, seasons = [], {}
    for r in store.get("recordings", []):
        j = recording_json(r, now)
        if r["kind"] == "series" and j["seasonId"]:
            season = seasons.get(j["seasonId"])
            if season is None:
                season = seasons[j["seasonId"]] = {
                    "contentType": "SEASON_RECORDING", "contentId": j["seasonId"], "seasonId": j["seasonId"],
                    "seasonNumber": j["seasonNumber"], "title": j["title"], "id": j["seasonId"],
                    "parentalLevel": j["parentalLevel"], "status": j["status"], "recordings": [],
                    "imgUrlRecordingsM11": j["imgUrlRecordingsM11"]}
                recordings.append(season)
            season["recordings"].append(j)
        else:
            recordings.append(j)
    scheduled = [schedule_json(s, p, True) for s, p in _pending(store, now)]
    for s in store.get("schedules", []):
        if s["kind"] == "series":
            p = _next_emission(s, now)
            if p:
                scheduled.append(schedule_json(s, p, True))
    return {"quota": q, "recordings": recordings, "scheduled": scheduled}


def check(store, programme_id, series_id="", now=None):
    """rec/check: what the account holds for a programme (and its series): its recordings and the
    schedules that will record it."""
    now = now or now_ms()
    sync(store, now)
    p = find_programme(programme_id)
    recs = [recording_json(r, now) for r in store.get("recordings", []) if r["programmeId"] == programme_id]
    schedules = []
    for s in store.get("schedules", []):
        mine = s["kind"] == "single" and s["programmeId"] == programme_id
        series = s["kind"] == "series" and series_id and s["seriesId"] == series_id
        if p and (mine and p["startTime"] > now or series):
            schedules.append(schedule_json(s, p, False))
    return {"recordings": recs, "schedule": schedules}


def add_single(store, programme_id, title=""):
    """rec/add: records one programme. A programme that has ended needs the channel's catch-up;
    the quota must hold it."""
    now = now_ms()
    p = find_programme(programme_id)
    if p is None:
        raise RecError(404, "PROGRAM_NOT_FOUND", "No existe el programa %s" % programme_id)
    if not BY_ID[p["channelId"]]["catchup"]:
        raise RecError(409, "NO_CATCHUP", "El canal no permite grabar su programación")
    sync(store, now)
    if any(s["kind"] == "single" and s["programmeId"] == p["id"] for s in store["schedules"]) or \
            any(r["programmeId"] == p["id"] for r in store.get("recordings", [])):
        raise RecError(409, "ALREADY_RECORDED", "El programa ya se está grabando")
    if (p["endTime"] - p["startTime"]) // 1000 > quota(store, now)["free"]:
        raise RecError(409, "QUOTA_EXCEEDED", "No hay espacio disponible para grabar")
    store["seq"] = store.get("seq", 0) + 1
    s = {"id": "sch%d" % store["seq"], "kind": "single", "programmeId": p["id"], "channelId": p["channelId"],
         "title": title or p["title"], "createdAt": now}
    store["schedules"].append(s)
    sync(store, now)
    return s


def add_series(store, series_id, channel_id="", title=""):
    """rec/add/series: records every emission of the series on its channel from now on."""
    now = now_ms()
    channel_ids = [channel_id] if channel_id else [c["id"] for c in CHANNELS]
    emissions = [p for cid in channel_ids for p in programmes(cid, now - DAY_MS, now + SERIES_AHEAD_MS)
                 if p["seriesId"] == series_id]
    if not emissions:
        raise RecError(404, "SERIES_NOT_FOUND", "No hay emisiones de la serie %s" % series_id)
    sync(store, now)
    if any(s["kind"] == "series" and s["seriesId"] == series_id for s in store["schedules"]):
        raise RecError(409, "ALREADY_RECORDED", "La serie ya se está grabando")
    store["seq"] = store.get("seq", 0) + 1
    s = {"id": "sch%d" % store["seq"], "kind": "series", "seriesId": series_id,
         "channelId": emissions[0]["channelId"], "title": title or emissions[0]["title"], "createdAt": now}
    store["schedules"].append(s)
    sync(store, now)
    return s


def delete_recording(store, rec_id):
    """rec/del: deletes one recording (by its id, or by its season for a season)."""
    sync(store)
    before = len(store.get("recordings", []))
    store["recordings"] = [r for r in store.get("recordings", []) if r["id"] != rec_id]
    if len(store["recordings"]) == before:
        raise RecError(404, "RECORDING_NOT_FOUND", "No existe la grabación %s" % rec_id)
    return "Grabación eliminada"


def delete_schedule(store, schedule_id, prev=False):
    """rec/del/schedule: stops a schedule; with prev, also deletes what it recorded."""
    sync(store)
    if not any(s["id"] == schedule_id for s in store.get("schedules", [])):
        raise RecError(404, "SCHEDULE_NOT_FOUND", "No existe la programación %s" % schedule_id)
    store["schedules"] = [s for s in store["schedules"] if s["id"] != schedule_id]
    if prev:
        store["recordings"] = [r for r in store.get("recordings", []) if r["scheduleId"] != schedule_id]
    return "Programación cancelada"


def delete_season(store, season_id):
    """rec/del/series: deletes the recordings of a season and stops its series schedule."""
    sync(store)
    series_id = season_id.rsplit("-", 1)[0]
    recs = [r for r in store.get("recordings", []) if (recording_json(r, now_ms())["seasonId"] == season_id)]
    if not recs:
        raise RecError(404, "SEASON_NOT_FOUND", "No hay grabaciones de la temporada %s" % season_id)
    ids = {r["id"] for r in recs}
    store["recordings"] = [r for r in store["recordings"] if r["id"] not in ids]
    store["schedules"] = [s for s in store["schedules"] if not (s["kind"] == "series" and s["seriesId"] == series_id)]
    return "Temporada eliminada"


def season_detail(store, season_id):
    """rec/detail?type=season: a recorded season and its recordings (RecordingDetailModel)."""
    now = now_ms()
    sync(store, now)
    recs = [j for j in (recording_json(r, now) for r in store.get("recordings", [])) if j["seasonId"] == season_id]
    if not recs:
        raise RecError(404, "SEASON_NOT_FOUND", "No hay grabaciones de la temporada %s" % season_id)
    first = recs[0]["content"]
    return {"contentId": season_id, "contentType": "SEASON_RECORDING", "parentalLevel": recs[0]["parentalLevel"],
            "recordings": recs, "seasonId": season_id, "seasonNumber": recs[0]["seasonNumber"],
            "seriesId": first["seriesId"], "title": recs[0]["title"], "channelId": first["channelId"],
            "uri": "/api/content/item/season/%s" % season_id,
            "dipImageM11": {"imgUrlPortrait": recs[0]["imgUrlRecordingsM11"], "imgUrlChannel": "", "imgUrlBackground": ""}}


def entitlements(channel_id):
    """rec/entitlements: what the channel allows recording: catch-up for what has aired."""
    c = BY_ID.get(str(channel_id))
    if c is None:
        raise RecError(404, "CHANNEL_NOT_FOUND", "No existe el canal %s" % channel_id)
    return {"entitlementsList": [{"channelId": c["id"], "catchup": c["catchup"], "ndvr": True}]}
