"""Live TV routes of the backend stand-in: the channels and their programmes (the guide), the
account's recordings and the radio stations' audio. The logic and the data are in livetv_model.py;
each handler takes the request and answers (status, JSON value)."""
import json
import threading
from urllib.parse import parse_qs, urlsplit

try:
    from . import accounts_model, livetv_model as model
except ImportError:  # loaded as a top-level module
    import accounts_model
    import livetv_model as model

WEB_HOSTS = ("web.tvapp.example.ar", "web.tvapp.example.uy", "web.tvapp.example.py", "web.tvapp.example")
STATIC_HOST = "static.tvapp.example"
API = "/api/v1/"

_lock = threading.Lock()
_stores = {}  # account (profile) id -> its recordings store


def reset():
    """No recordings (/_stub/reset)."""
    with _lock:
        _stores.clear()


class ApiError(Exception):
    def __init__(self, status, error, message=""):
        super().__init__(message)
        self.status = status
        self.body = {"statusCode": status, "error": error, "message": message or error}


def _auth(headers):
    return headers.get("Authorization") or headers.get("authorization") or ""


def _one(q, name, default=""):
    return q.get(name, [default])[0]


def _session(headers):
    customer, profile = accounts_model.account_of(_auth(headers))
    if customer is None:
        raise ApiError(401, "Unauthorized", "La sesión no es válida o expiró")
    return customer, profile


def _ids(body):
    """The channel ids of content/channel/mobile: a JSON list, its items quoted or not."""
    text = (body.decode("utf-8") if isinstance(body, bytes) else body or "").strip()
    try:
        return [str(x) for x in json.loads(text)]
    except ValueError:
        return [x.strip(" \"'") for x in text.strip("[]").split(",") if x.strip()]


def channels(h, q, b):
    customer, _ = _session(h)
    apply = _one(q, "applyEntitlements") == "true"
    return [model.channel_json(c) for c in sorted(model.CHANNELS, key=lambda c: c["number"])
            if not apply or model.entitled(customer, c)]


def _programmes_of(ids, q, shape):
    size = int(_one(q, "size", "0") or 0)
    date_from, date_to = int(_one(q, "dateFrom", "0") or 0), int(_one(q, "dateTo", "0") or 0)
    if date_to <= date_from:
        raise ApiError(400, "Bad Request", "El rango de fechas no es válido")
    out = []
    for cid in ids:
        items = [shape(p) for p in model.programmes(cid, date_from, date_to)]
        out.append(items[:size] if size > 0 else items)
    return out


def channels_content_mobile(h, q, b):
    _session(h)
    return _programmes_of(_ids(b), q, lambda p: p)


def channels_content(h, q, b):
    _session(h)
    return _programmes_of([x for v in q.get("id", []) for x in v.split(",")], q, model.programme_content)


def content(h, q, b):
    """content?id: a programme (asked as a movie: with its repetitions) or a channel; None for the
    catalogue's contents (another part's)."""
    _session(h)
    cid = _one(q, "id")
    p = model.find_programme(cid)
    if p is not None:
        item = model.programme_content(p)
        if _one(q, "type") == "movie":
            item["sources"] = model.repetitions(p)
            channels = {e["tvChannel"]["id"]: e["tvChannel"] for s in item["sources"] for e in s["sourceContent"]}
            item["tvChannel"] = dict(item["tvChannel"], tvChannels=list(channels.values()))
    elif cid in model.BY_ID:
        item = model.channel_content(model.BY_ID[cid])
    else:
        return None
    channel = model.BY_ID[item["channelId"]]
    now = model.now_ms()
    related = [model.programme_content(x) for x in model.programmes(channel["id"], now, now + model.DAY_MS)
               if x["id"] != item["id"]][:6]
    return {"item": item, "related": {"hasNextPage": False, "contents": related}}


def _store(h):
    _, profile = _session(h)
    return _stores.setdefault(profile["id"], {})


def _recordings(action):
    """A recordings handler: runs under the lock on the account's store."""
    def handler(h, q, b):
        with _lock:
            return action(_store(h), q, json.loads(b) if b else {})
    return handler


def _rec_detail(store, q, body):
    if _one(q, "type") == "single":
        p = model.find_programme(_one(q, "id"))
        if p is None:
            raise model.RecError(404, "PROGRAM_NOT_FOUND", "No existe el programa")
        return dict(model.programme_content(p), comesFromRecordings=True, isRecording=True)
    return model.season_detail(store, _one(q, "id"))


def _scheduled(store, q, body):
    """rec/info/scheduled?id: the programme of a schedule (by the schedule's or the programme's id)."""
    model.sync(store)
    sid = _one(q, "id")
    for s in store.get("schedules", []):
        if sid in (s["id"], s.get("programmeId")):
            p = model.find_programme(s["programmeId"]) if s["kind"] == "single" else model._next_emission(s, model.now_ms())
            if p:
                return {"scheduled": [model.programme_content(p)]}
    raise model.RecError(404, "SCHEDULE_NOT_FOUND", "No existe la programación")


def _add(store, q, body):
    s = model.add_single(store, str(body.get("programId", "")), body.get("title", ""))
    return {"id": s["id"], "programId": s["programmeId"], "title": s["title"], "tasks": body.get("tasks", [])}


def _add_series(store, q, body):
    s = model.add_series(store, str(body.get("seriesId", "")), str(body.get("channelId", "")), body.get("title", ""))
    return {"id": s["id"], "seriesId": s["seriesId"], "title": s["title"]}


ROUTES = {
    ("GET", API + "content/channels"): channels,
    ("POST", API + "content/channel/mobile"): channels_content_mobile,
    ("GET", API + "content/channel"): channels_content,
    ("GET", API + "content"): content,
    ("GET", API + "rec/info"): _recordings(lambda s, q, b: model.info(s)),
    ("GET", API + "rec/info/quota"): _recordings(lambda s, q, b: model.quota(s)),
    ("GET", API + "rec/info/scheduled"): _recordings(_scheduled),
    ("GET", API + "rec/check"):
        _recordings(lambda s, q, b: model.check(s, _one(q, "programId") or _one(q, "id"), _one(q, "seriesId"))),
    ("GET", API + "rec/detail"): _recordings(_rec_detail),
    ("GET", API + "rec/entitlements"): _recordings(lambda s, q, b: model.entitlements(_one(q, "channelId"))),
    ("POST", API + "rec/add"): _recordings(_add),
    ("POST", API + "rec/add/series"): _recordings(_add_series),
    ("DELETE", API + "rec/del"): _recordings(lambda s, q, b: model.delete_recording(s, _one(q, "id"))),
    ("DELETE", API + "rec/del/schedule"):
        _recordings(lambda s, q, b: model.delete_schedule(s, _one(q, "id"), _one(q, "prev") == "true")),
    ("DELETE", API + "rec/del/series"): _recordings(lambda s, q, b: model.delete_season(s, _one(q, "id"))),
}

ITEM_KINDS = ("tv_schedule", "tv_channel")


def handle(method, host, path, headers, body):
    """The answer (status, JSON value) for a request of the live TV part, or None when the request
    is not its. A radio's audio is answered as (status, bytes, content type)."""
    host = host.split(":")[0].lower()
    parts = urlsplit(path)
    segments = parts.path.strip("/").split("/")
    if host == STATIC_HOST and method == "GET" and len(segments) == 2 and segments[0] == "radio" \
            and segments[1].endswith(".wav"):
        audio = model.radio_wav(segments[1][:-len(".wav")])
        return (200, audio, "audio/wav") if audio else (404, {"statusCode": 404, "error": "Not Found"})
    if host not in WEB_HOSTS:
        return None
    query = parse_qs(parts.query, keep_blank_values=True)
    handler = ROUTES.get((method, parts.path))
    if handler is None and method == "GET" and segments[:3] == ["api", "content", "item"] and len(segments) == 5 \
            and segments[3] in ITEM_KINDS:
        handler = content
        query = {"id": [segments[4]]}
    if handler is None:
        return None
    try:
        answer = handler(headers, query, body)
        return None if answer is None else (200, answer)
    except ApiError as e:
        return e.status, e.body
    except model.RecError as e:
        return e.status, {"statusCode": e.status, "error": e.error, "message": e.message}
