"""Browse routes of the backend stand-in: content details, series and seasons, purchases, the account's
list and continue watching, the legacy dynamic service, the pages library (sections, stripes),
search, filters, the interstitials and the content config. The logic and the data are in
browse_model.py; each handler takes the request and answers (status, JSON value)."""
import json
from urllib.parse import parse_qs, urlsplit

try:
    from . import browse_model as model
except ImportError:  # loaded as a top-level module
    import browse_model as model

WEB_HOSTS = ("web.tvapp.example.ar", "web.tvapp.example.uy", "web.tvapp.example.py", "web.tvapp.example")
API = "/api/v1/"


def _json(body):
    if not body:
        return {}
    value = json.loads(body.decode("utf-8") if isinstance(body, bytes) else body)
    return value if isinstance(value, dict) else {"values": value}


def _auth(headers):
    return headers.get("Authorization") or headers.get("authorization") or ""


def _one(q, name, default=""):
    return q.get(name, [default])[0]


def _ints(values):
    """Filter ids, repeated (filters=1&filters=2) or comma-separated."""
    return [int(x) for v in values for x in v.split(",") if x.strip().lstrip("-").isdigit()]


def _content(h, q, b):
    cid = _one(q, "id")
    if cid not in model.FILMS and cid not in model.EPISODES and cid not in model.SERIES:
        return None  # a programme, channel or recording: another part's
    return model.detail(_auth(h), cid, _one(q, "type"))


ROUTES = {
    ("GET", API + "content"): _content,
    ("GET", API + "content/series"): lambda h, q, b: model.series_detail(_auth(h), _one(q, "id")),
    ("GET", API + "content/season"): lambda h, q, b: model.season_detail(_auth(h), _one(q, "id")),
    ("POST", API + "content/purchase"): lambda h, q, b: model.purchase(_auth(h), {k: v[0] for k, v in q.items()}, _json(b)),
    ("GET", API + "content/searchAll"):
        lambda h, q, b: model.search_all_legacy(_auth(h), _one(q, "text"), int(_one(q, "size", "24"))),
    ("GET", API + "content/filter"):
        lambda h, q, b: model.filter_contents(_auth(h), _ints(q.get("filters", [])), _one(q, "adult") == "true",
                                              int(_one(q, "size", "18")), int(_one(q, "page", "0"))),
    ("GET", API + "content/watching"): lambda h, q, b: model.watching(_auth(h)),
    ("DELETE", API + "content/watching"): lambda h, q, b: model.delete_watching(_auth(h), _one(q, "contentId")),
    ("GET", API + "content/config"): lambda h, q, b: model.content_config(_one(q, "channelId")),
    ("POST", API + "fav/add"): lambda h, q, b: model.fav_change(_auth(h), _json(b), True),
    ("POST", API + "fav/del"): lambda h, q, b: model.fav_change(_auth(h), _json(b), False),
    ("GET", API + "fav/all"): lambda h, q, b: {"contents": model.favourites(_auth(h))},
    ("GET", "/auth/v2/cachetoken"): lambda h, q, b: model.cache_token(_auth(h)),
    ("GET", API + "dynamic/all"): lambda h, q, b: model.dynamic_all(_auth(h), _one(q, "token")),
    ("GET", API + "dynamic/page"): lambda h, q, b: model.dynamic_page(_auth(h), _one(q, "id"), _one(q, "token")),
    ("GET", API + "dynamic/bulk"):
        lambda h, q, b: model.stripe_item_bulk(_auth(h), _one(q, "uris").rstrip("/").split("/")[-1])
        if "uris" in q else model.bulk(_auth(h), q.get("uris[]", [])),
    ("GET", API + "dynamic/retry"): lambda h, q, b: model.bulk(_auth(h), [_one(q, "uri")]),
    ("GET", API + "pages/section"):
        lambda h, q, b: model.section(_auth(h), _one(q, "id"), _one(q, "onlyStripes", "true") == "true"),
    ("GET", API + "pages/stripe"):
        lambda h, q, b: model.stripe_page(_auth(h), _one(q, "id"), _one(q, "section"),
                                          int(_one(q, "offset", "0")), int(q["size"][0]) if "size" in q else None),
    ("GET", API + "pages/target"): lambda h, q, b: model.target(_one(q, "id")),
    ("GET", API + "pages/search-stripes"): lambda h, q, b: model.search_stripes(_one(q, "section")),
    ("GET", API + "search/all"):
        lambda h, q, b: model.search_sdk_legacy(_auth(h), _one(q, "text"), _one(q, "stripes").split(",")),
    ("GET", API + "search/slots"): lambda h, q, b: model.search_slots(_auth(h), _one(q, "text")),
    ("GET", API + "communication-tools"): lambda h, q, b: model.communication_tool(_auth(h), _one(q, "section")),
    ("POST", API + "communication-tools/dismiss"):
        lambda h, q, b: model.dismiss_communication_tool(_auth(h), _one(q, "id")),
    ("POST", "/events/v1/content/bookmark"): lambda h, q, b: model.set_bookmark(_auth(h), _json(b)),
    # The billing stand-in answers unpaid; only a test's own call marks an account's bills paid.
    ("POST", "/_standin/billing"):
        lambda h, q, b: model.set_billing_paid(_one(q, "customerId"), _one(q, "paid") == "true"),
}

ITEM_KINDS = ("vod", "vod_series", "season", "episode", "stripe_item")


def handle(method, host, path, headers, body):
    """The answer (status, JSON value) for a request of the browse part, or None when the request is
    not its."""
    if host.split(":")[0].lower() not in WEB_HOSTS:
        return None
    parts = urlsplit(path)
    query = parse_qs(parts.query, keep_blank_values=True)
    handler = ROUTES.get((method, parts.path))
    segments = parts.path.strip("/").split("/")
    if handler is None and method == "GET" and segments[:3] == ["api", "content", "item"] and len(segments) == 5 \
            and segments[3] in ITEM_KINDS:
        handler = lambda h, q, b: model.item_by_uri(_auth(h), segments[3], segments[4])
    if handler is None:
        return None
    try:
        answer = handler(headers, query, body)
        return None if answer is None else (200, answer)
    except model.ApiError as e:
        return e.status, e.body
