# Stands in for: the player's services, as the app and its core libraries call them:
#   web.tvapp.example.*  POST prm/v1/register, GET prm/v1/contentSource, POST prm/v1/concurrency (PRM)
#                        GET api/v1/content/binge (what plays next), GET api/v1/audiosubs/config,
#                        GET api/v1/popup (the popup over live TV), GET api/v1/content of a live
#                        series' season (its emissions, for the player's emissions menu)
#                        GET stream/... (the DASH stream of every playable item, and its clock)
#   wv-client.*          POST (any path): the Widevine licence servers (legacy and proxy), which refuse
# Contents come from the browse and live TV parts' data; data/player.json holds the concurrency
# limits, the audio and subtitle defaults and the popups. The stream is made of data/stream's
# pieces: one segment a rendition, repeated for any length with its decode time rewritten.

import os
import struct
import time
import uuid
from datetime import datetime, timezone

import framework
from framework import HttpError, Response, route

try:
    from . import accounts_model, browse_model, livetv_model
except ImportError:  # loaded as a top-level module
    import accounts_model
    import browse_model
    import livetv_model

STREAM = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data", "stream")
WEB = "https://web.tvapp.example.ar"
LICENCE_HOSTS = ["wv-client.streaming.example", "wv-client.prepro.streaming.example",
                 "wv-client.drm-provider.example", "wv-client.prepro.drm-provider.example"]
SEGMENT_MS = 2000
TRAILER_SECONDS = 120


def _data():
    return framework.state.data("player")


def _store():
    return framework.state.store.setdefault("player", {"sessions": {}})


def _now_ms():
    return int(time.time() * 1000)


def _customer(req):
    """The customer of an account JWT or of a PRM token (both signed by the accounts part)."""
    payload = accounts_model.read_jwt(req.header("Authorization", ""))
    customer = accounts_model.CUSTOMERS.get((payload or {}).get("customerId"))
    if customer is None:
        raise HttpError(401, {"statusCode": 401, "error": "UNAUTHORIZED", "message": "El token no es válido"})
    return customer, payload


def _error(status, error, message):
    return HttpError(status, {"statusCode": status, "error": error, "message": message})


# ---- PRM ----------------------------------------------------------------------------------------

@route("POST", "web", "/prm/v1/register")
def register(req):
    customer, payload = _customer(req)
    body = req.json({}) or {}
    device = "%s-%s" % (body.get("deviceBrand", ""), body.get("deviceModel", ""))
    return {"tokenForPRM": accounts_model.make_jwt({
        "customerId": customer["customerId"], "accountId": payload.get("accountId", ""), "device": device,
        "prm": True, "exp": int(time.time()) + 86400})}


def _playable(kind, cid, customer):
    """(resource id, stream path, licensed) of a content the customer may play, else an error."""
    kind = kind.upper()
    if kind in ("TV_CHANNEL", "TV_SCHEDULE"):
        programme = livetv_model.find_programme(cid) if kind == "TV_SCHEDULE" else None
        channel = livetv_model.BY_ID.get(programme["channelId"] if programme else cid)
        if channel is None:
            raise _error(404, "NOT_FOUND", "El canal no existe")
        if not livetv_model.entitled(customer, channel):
            raise _error(465, "PACK", "El canal no está en tus packs")
        if programme and programme["endTime"] <= _now_ms():
            return programme["id"], "/stream/catchup/%s/manifest.mpd" % programme["id"]
        return channel["id"], "/stream/live/%s/manifest.mpd" % channel["id"]
    if kind == "TRAILER":
        film = browse_model.FILMS.get(cid.lstrip("T"))
        if film is None:
            raise _error(404, "NOT_FOUND", "El tráiler no existe")
        return cid, "/stream/trailer/%s/manifest.mpd" % film["id"]
    for film in browse_model.FILMS.values():
        if cid in (film["id"], film["resourceId"]):
            if not browse_model.is_purchased(customer, film, film["resourceId"]):
                raise _error(403, "NOT_PURCHASED", "El contenido no está comprado")
            return film["resourceId"], "/stream/vod/%s/manifest.mpd" % film["id"]
    for series, season, episode in browse_model.EPISODES.values():
        if cid in (episode["id"], episode["resourceId"]):
            if not browse_model.is_purchased(customer, series, episode["resourceId"]):
                raise _error(403, "NOT_PURCHASED", "El contenido no está comprado")
            return episode["resourceId"], "/stream/vod/%s/manifest.mpd" % episode["id"]
    raise _error(404, "NOT_FOUND", "El contenido no existe")


def _others_playing(customer_id, device, session_id):
    """What the account's other devices play now: the data's devices and this server's sessions."""
    others = [d["deviceId"] for d in _data()["concurrency"]["otherDevices"].get(customer_id, [])]
    others += [s["device"] for sid, s in _store()["sessions"].items()
               if s["customerId"] == customer_id and s["active"] and sid != session_id and s["device"] != device]
    return others


def _limit(customer_id):
    c = _data()["concurrency"]
    return c["limits"].get(customer_id, c["defaultLimit"])


def _concurrency_error():
    return _error(465, "CONCURRENCY", "Alcanzaste el límite de dispositivos que pueden reproducir a la vez")


@route("GET", "web", "/prm/v1/contentSource")
def content_source(req):
    customer, payload = _customer(req)
    resource_id, path = _playable(req.arg("type", ""), req.arg("id", ""), customer)
    device = payload.get("device", "")
    if req.arg("concurrency") == "true" and len(_others_playing(customer["customerId"], device, "")) >= _limit(customer["customerId"]):
        raise _concurrency_error()
    session_id = str(uuid.uuid4())
    _store()["sessions"][session_id] = {"customerId": customer["customerId"], "device": device,
                                        "resourceId": resource_id, "active": False}
    token = accounts_model.make_jwt({"customerId": customer["customerId"], "session": session_id,
                                     "exp": int(time.time()) + 86400})
    return {
        "contentId": req.arg("id", ""), "contentUrl": WEB + path, "protocol": "DASH", "encryption": "cenc",
        "playbackSessionId": session_id, "playbackResourceId": resource_id,
        "drm": {
            "url": "https://wv-client.streaming.example/licence", "token": token, "tokenHeader": "X-Licence-Token",
            "drmProxyUrl": "https://wv-client.drm-provider.example/proxy", "prmSessionToken": token,
            "playbackResourceToken": resource_id, "deviceInfoToken": device or "device",
            "tokensPackages": ",".join(customer["packs"]), "tokensServices": ",".join(customer["customerServices"]),
            "purchaseProofToken": "", "xRequestId": session_id,
        },
    }


@route("POST", "web", "/prm/v1/concurrency")
def concurrency(req):
    customer, payload = _customer(req)
    body = req.json({}) or {}
    session = _store()["sessions"].get(body.get("playbackSessionId", ""))
    if session is None or session["customerId"] != customer["customerId"]:
        raise _error(404, "NOT_FOUND", "La sesión de reproducción no existe")
    others = _others_playing(customer["customerId"], session["device"], body["playbackSessionId"])
    if body.get("status") == "PLAY":
        if len(others) >= _limit(customer["customerId"]) and not body.get("forceActivate"):
            raise _concurrency_error()
        session["active"] = True
    else:
        session["active"] = False
    return {"playbackSessionId": body["playbackSessionId"], "deviceIds": [{"deviceId": d} for d in others]}


@route("POST", LICENCE_HOSTS, "/{path:path}")
def licence(req):
    """The licence servers' stand-in refuses every licence: the stand-in's stream is in the clear."""
    raise _error(403, "LICENCE_DENIED", "La licencia no corresponde a una reproducción")


# ---- what plays next, audio and subtitle defaults, popups ---------------------------------------

@route("GET", "web", "/api/v1/content/binge")
def binge(req):
    customer, profile = browse_model.session(req.header("Authorization", ""))
    cid = req.arg("id", "")
    if cid in browse_model.EPISODES:
        series, season, episode = browse_model.EPISODES[cid]
        following = [(s, e) for s in series["seasons"] for e in s["episodes"]]
        at = next(i for i, (s, e) in enumerate(following) if e["id"] == cid)
        if at + 1 < len(following):
            s, e = following[at + 1]
            return {"contents": [browse_model.episode_content(series, s, e, customer, profile)], "isConsecutive": True}
        return {"contents": [], "isConsecutive": False}
    film = browse_model.FILMS.get(cid)
    if film is None:
        raise _error(404, "NOT_FOUND", "El contenido no existe")
    same = [f for f in browse_model.FILMS.values() if f["id"] != cid and f["genre"] == film["genre"]]
    others = same or [f for f in browse_model.FILMS.values() if f["id"] != cid]
    return {"contents": [browse_model.film_content(f, customer, profile) for f in others[:1]], "isConsecutive": False}


@route("GET", "web", "/api/v1/content", fallback=True)
def live_series_emissions(req):
    """The emissions menu's list: a live series' season (id <seriesId>x0, type season) holds the
    emissions of the series on the channels over the last week, up to now (none for a programme of no
    series, id x0)."""
    cid = req.arg("id", "")
    if req.arg("type") != "season" or not cid.endswith("x0"):
        raise HttpError(404, "no such content")
    now = _now_ms()
    emissions = [livetv_model.programme_content(p) for c in livetv_model.CHANNELS
                 for p in livetv_model.programmes(c["id"], now - 7 * livetv_model.DAY_MS, now)
                 if p["seriesId"] and p["seriesId"] == cid[:-2] and p["startTime"] <= now]
    return {"item": {"id": cid, "type": "season", "episodes": emissions}}


@route("GET", "web", "/api/v1/audiosubs/config")
def audiosubs_config(req):
    for entry in _data()["audiosubs"]:
        if entry["type"] == req.arg("type") and entry["group"] == req.arg("group"):
            return {"audio": entry["audio"], "subtitle": entry["subtitle"]}
    return {"audio": "es", "subtitle": "off"}


@route("GET", "web", "/api/v1/popup")
def popup(req):
    now = datetime.now(timezone.utc).strftime("%H:%M")
    for p in _data()["popups"]:
        if p["from"] <= now < p["to"]:
            return {k: v for k, v in p.items() if k not in ("from", "to")}
    raise _error(404, "NOT_FOUND", "No hay popups")


# ---- the stream ---------------------------------------------------------------------------------

RENDITIONS = {  # id: (kind, language)
    "v180": ("video", ""), "v90": ("video", ""), "a_es": ("audio", "es"), "a_en": ("audio", "en"),
}


def _piece(rendition, part):
    with open(os.path.join(STREAM, "%s.%s.mp4" % (rendition, part)), "rb") as f:
        return f.read()


def _timing(rendition):
    """(timescale, segment duration) of a rendition, read from its pieces (mdhd and trun)."""
    init, seg = _piece(rendition, "init"), _piece(rendition, "seg")
    i = init.find(b"mdhd")
    timescale = struct.unpack(">I", init[i + 16 + (8 if init[i + 4] == 1 else 0):][:4])[0]
    if RENDITIONS[rendition][0] == "video":
        return timescale, SEGMENT_MS * timescale // 1000
    t = seg.find(b"trun")
    return timescale, struct.unpack(">I", seg[t + 8:t + 12])[0] * 1024


def _codecs(rendition):
    init = _piece(rendition, "init")
    i = init.find(b"avcC")
    return "avc1.%02x%02x%02x" % (init[i + 5], init[i + 6], init[i + 7]) if i > 0 else "mp4a.40.2"


def _duration(kind, cid):
    """The stream's length in seconds, or (start, end) in ms for a live channel's programme on now."""
    if kind == "vod":
        film = browse_model.FILMS.get(cid)
        return film["runtime"] if film else browse_model.EPISODES[cid][2]["runtime"]
    if kind == "trailer":
        return TRAILER_SECONDS
    if kind == "catchup":
        p = livetv_model.find_programme(cid)
        return (p["endTime"] - p["startTime"]) // 1000
    now = _now_ms()
    p = next(iter(livetv_model.programmes(cid, now, now + 1)), None)
    return (p["startTime"], p["endTime"]) if p else (now - now % 3600000, now - now % 3600000 + 3600000)


def _iso(ms):
    return datetime.fromtimestamp(ms / 1000, timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def _adaptation(set_id, kind, language, reps):
    timescale, duration = _timing(reps[0])
    lines = ['<AdaptationSet id="%d" contentType="%s" mimeType="%s/mp4"%s segmentAlignment="true">'
             % (set_id, kind, kind, ' lang="%s"' % language if language else ""),
             '<SegmentTemplate timescale="%d" duration="%d" startNumber="1" initialization="$RepresentationID$/init.mp4"'
             ' media="$RepresentationID$/$Number$.m4s"/>' % (timescale, duration)]
    for rep in reps:
        if kind == "video":
            height = int(rep[1:])
            lines.append('<Representation id="%s" codecs="%s" width="%d" height="%d" frameRate="10" bandwidth="%d"/>'
                         % (rep, _codecs(rep), height * 16 // 9, height, height * 220))
        else:
            lines.append('<Representation id="%s" codecs="%s" audioSamplingRate="16000" bandwidth="16000"/>'
                         % (rep, _codecs(rep)))
    return lines + ["</AdaptationSet>"]


@route("GET", "web", "/stream/{kind}/{cid}/manifest.mpd")
def manifest(req):
    kind, cid = req.params["kind"], req.params["cid"]
    try:
        length = _duration(kind, cid)
    except (KeyError, TypeError):
        raise HttpError(404, "no such stream")
    sets = _adaptation(1, "video", "", ["v180", "v90"]) + _adaptation(2, "audio", "es", ["a_es"]) \
        + _adaptation(3, "audio", "en", ["a_en"])
    if kind == "live":
        start, end = length
        head = ('<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" profiles="urn:mpeg:dash:profile:isoff-live:2011" '
                'type="dynamic" availabilityStartTime="%s" publishTime="%s" timeShiftBufferDepth="PT%dS" '
                'minimumUpdatePeriod="PT60S" suggestedPresentationDelay="PT6S" minBufferTime="PT2S">'
                % (_iso(start), _iso(_now_ms()), (end - start) // 1000))
        tail = '<UTCTiming schemeIdUri="urn:mpeg:dash:utc:http-iso:2014" value="%s/stream/time"/>' % WEB
    else:
        head = ('<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" profiles="urn:mpeg:dash:profile:isoff-live:2011" '
                'type="static" mediaPresentationDuration="PT%dS" minBufferTime="PT2S">' % length)
        tail = ""
        for i, language in enumerate(("es", "en")):
            sets += ['<AdaptationSet id="%d" contentType="text" mimeType="application/ttml+xml" lang="%s">' % (4 + i, language),
                     '<Role schemeIdUri="urn:mpeg:dash:role:2011" value="subtitle"/>',
                     '<Representation id="t_%s" bandwidth="256"><BaseURL>subtitles_%s.ttml</BaseURL></Representation>'
                     % (language, language), "</AdaptationSet>"]
    text = "\n".join(['<?xml version="1.0" encoding="UTF-8"?>', head, '<Period id="0" start="PT0S">']
                     + sets + ["</Period>", tail, "</MPD>"])
    return Response(200, text, "application/dash+xml")


@route("GET", "web", "/stream/{kind}/{cid}/{rendition}/init.mp4")
def init_segment(req):
    if req.params["rendition"] not in RENDITIONS:
        raise HttpError(404, "no such rendition")
    return Response(200, _piece(req.params["rendition"], "init"), "video/mp4")


@route("GET", "web", "/stream/{kind}/{cid}/{rendition}/{number}.m4s")
def media_segment(req):
    rendition = req.params["rendition"]
    if rendition not in RENDITIONS or not req.params["number"].isdigit():
        raise HttpError(404, "no such segment")
    segment = bytearray(_piece(rendition, "seg"))
    _, duration = _timing(rendition)
    at = segment.find(b"tfdt")
    struct.pack_into(">Q", segment, at + 8, (int(req.params["number"]) - 1) * duration)
    return Response(200, bytes(segment), "video/mp4")


@route("GET", "web", "/stream/{kind}/{cid}/subtitles_{language}.ttml")
def subtitles(req):
    """One cue every 10 seconds of the content, in the track's language."""
    language = req.params["language"]
    words = {"es": "Subtítulo", "en": "Subtitle"}.get(language, language)
    length = _duration(req.params["kind"], req.params["cid"])
    cues = ['<p begin="%ds" end="%ds">%s %d</p>' % (t, t + 4, words, t // 10 + 1) for t in range(0, int(length), 10)]
    text = ('<?xml version="1.0" encoding="UTF-8"?>\n<tt xmlns="http://www.w3.org/ns/ttml" xml:lang="%s"><body><div>\n%s\n'
            '</div></body></tt>\n' % (language, "\n".join(cues)))
    return Response(200, text, "application/ttml+xml")


@route("GET", "web", "/stream/time")
def stream_time(req):
    return Response(200, datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3] + "Z", "text/plain")
