"""Browse for the backend stand-in: the catalogue (films, series with seasons and episodes), the pages
and stripes built from it, filters, search, the account's list, continue watching, purchases and
the interstitials. Channels and programmes come from livetv_model, the account from accounts_model.
Routes are in browse.py. Everything is computed from the data file and the request."""
import json
import os
import threading
import time
import unicodedata

try:
    from . import accounts_model, livetv_model
except ImportError:  # loaded as a top-level module
    import accounts_model
    import livetv_model

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data", "browse.json")
with open(DATA, encoding="utf-8") as f:
    CATALOGUE = json.load(f)

FILMS = {m["id"]: m for m in CATALOGUE["films"]}
SERIES = {s["id"]: s for s in CATALOGUE["series"]}
SEASONS = {}   # season id -> (series, season)
EPISODES = {}  # episode id -> (series, season, episode)
for _s in CATALOGUE["series"]:
    for _season in _s["seasons"]:
        SEASONS[_season["id"]] = (_s, _season)
        for _e in _season["episodes"]:
            EPISODES[_e["id"]] = (_s, _season, _e)
STRIPES = {s["id"]: s for s in CATALOGUE["stripes"]}
PAGES = {p["id"]: p for p in CATALOGUE["pages"]}
PAGES["240"] = PAGES["0"]  # the legacy home's id for the home page
# The pages that the nav panel's items name (shell.json): films, series, radios (the page with the radios' stripe), search.
PAGES.update({"250": PAGES["101"], "260": PAGES["102"], "270": PAGES["106"], "280": PAGES["560"]})
IMAGE_HOST = "https://static.tvapp.example/image/"

_lock = threading.Lock()
_favourites = {}   # profile id -> [content id] (newest first)
_watching = {}     # profile id -> {content id: {"mark", "type", "at"}}
_purchases = {}    # customer id -> {resource id: purchase proof}
_billing_paid = {}  # customer id -> True once a test's own call marked the account's bills paid
_dismissed = {}    # profile id -> {communication tool id}


def reset():
    """No favourite, bookmark, purchase, paid bill or dismissed message (/_stub/reset)."""
    with _lock:
        for table in (_favourites, _watching, _purchases, _billing_paid, _dismissed):
            table.clear()


class ApiError(Exception):
    def __init__(self, status, error, message=""):
        super().__init__(message)
        self.status = status
        self.body = {"statusCode": status, "error": error, "message": message or error}


def now_ms():
    return int(time.time() * 1000)


def session(authorization):
    """(customer, profile) of the app's Authorization, or 401."""
    customer, profile = accounts_model.account_of(authorization)
    if customer is None:
        raise ApiError(401, "Unauthorized", "La sesión no es válida o expiró")
    return customer, profile


def fold(text):
    """Lower case without accents, for searching."""
    return "".join(c for c in unicodedata.normalize("NFD", text.lower()) if unicodedata.category(c) != "Mn")


# ---- rules --------------------------------------------------------------------------------------

def _packs_of(item):
    return item.get("packs", [])


def included(customer, item):
    """Free (no price, no pack) or in one of the customer's packs."""
    packs = _packs_of(item)
    return (not packs and not item.get("price")) or any(p in accounts_model._laid_over(customer, "packs") for p in packs)


def is_purchased(customer, item, resource_id):
    with _lock:
        bought = resource_id in _purchases.get(customer["customerId"], {})
    return bought or included(customer, item)


def restricted(profile, rating):
    """Whether the profile's parental control blocks this rating (adult content always is)."""
    if rating.get("restricted"):
        return True
    if not profile.get("parentalControl"):
        return False
    limit = profile["movieRatingId"] if rating.get("ratingType") in ("MOVIE", "XXX") else profile["tvRatingId"]
    return rating.get("ratingId", 0) > limit


# ---- legacy shapes (ContentModel, DetailModel, SerieModel, SeasonModel) -------------------------

def _images(kind, cid):
    return [{"prefix": "%s/%s" % (kind, cid), "suffix": "%s.png" % usage.lower(), "usage": usage,
             "imageSource": "CMS", "format": "png"} for usage in ("BROWSE", "S_DESC", "DETAILS")]


def _parental(rating):
    return {"restricted": bool(rating.get("restricted")), "rating": rating["rating"], "ratingId": rating["ratingId"],
            "ratingType": rating["ratingType"]}


def _mark(profile, cid):
    """The position (s) stored for the content, else one that a `data accounts {"profiles": [{"id": ...,
    "bookmarks": {<content id>: <s>}}]}` line lays over the profile (a start script's bookmark)."""
    with _lock:
        mark = _watching.get(profile["id"], {}).get(cid, {}).get("mark")
    return mark if mark is not None else accounts_model._profile_laid_over(profile, "bookmarks", {}).get(cid, 0)


def _favourite(profile, resource_id):
    with _lock:
        return resource_id in _favourites.get(profile["id"], [])


def film_content(m, customer, profile):
    return {
        "id": m["id"], "resourceId": m["resourceId"], "type": "vod", "contentType": "ASSET",
        "uri": "/api/content/item/vod/%s" % m["id"], "title": m["title"], "genre": m["genre"],
        "releasedYear": m["year"], "runtime": m["runtime"], "description": m["description"],
        "reducedDescription": m["description"], "parentalLevel": _parental(m["rating"]),
        "images": _images("vod", m["id"]), "price": float(m.get("price", 0)), "free": included(customer, m),
        "purchased": is_purchased(customer, m, m["resourceId"]), "isFavorite": _favourite(profile, m["resourceId"]),
        "bookmarkPosition": _mark(profile, m["id"]), "endCreditsDuration": m.get("endCredits", 0),
        "jumpPoints": [{"typeName": "skip_intro", "jumpFrom": 5, "jumpTo": 60}],
        "trailerId": "T%s" % m["id"] if m.get("trailer") else "", "distributor": (m.get("external") or {}).get("provider", ""),
        "isAdultContent": bool(m["rating"].get("restricted")), "typeContentSource": "ASSET",
        "rentTime": 48 if m.get("price") else 0,
    }


def series_content(s, customer, profile):
    first = s["seasons"][0]
    return {
        "id": s["id"], "resourceId": s["id"], "type": "vod_series", "contentType": "ASSET",
        "uri": "/api/content/item/vod_series/%s" % s["id"], "title": s["title"], "genre": s["genre"],
        "releasedYear": s["year"], "description": s["description"], "reducedDescription": s["description"],
        "parentalLevel": _parental(s["rating"]), "images": _images("vod_series", s["id"]),
        "purchased": is_purchased(customer, s, s["id"]), "isFavorite": _favourite(profile, s["id"]),
        "seasonId": first["id"], "seasonUri": "/api/content/item/season/%s" % first["id"], "seriesId": s["id"],
        "isVodSeries": True, "typeContentSource": "ASSET",
    }


def season_content(s, season):
    return {
        "id": season["id"], "type": "season", "contentType": "SEASON", "title": "Temporada %d" % season["number"],
        "seasonNumber": season["number"], "seriesId": s["id"], "seasonId": season["id"],
        "uri": "/api/content/item/season/%s" % season["id"], "images": _images("season", season["id"]),
        "children": ",".join(e["id"] for e in season["episodes"]),
    }


def episode_content(s, season, e, customer, profile):
    return {
        "id": e["id"], "resourceId": e["resourceId"], "type": "episode", "contentType": "ASSET",
        "uri": "/api/content/item/episode/%s" % e["id"],  # the backend's episode title: "T:<season> Ep:<n> <series>"
        "title": "T:%d Ep:%d %s" % (season["number"], e["number"], s["title"]), "episodeTitle": e["title"],
        "episodeNumber": e["number"], "seasonNumber": season["number"], "seasonId": season["id"],
        "seasonUri": "/api/content/item/season/%s" % season["id"], "seriesId": s["id"], "genre": s["genre"],
        "releasedYear": s["year"], "runtime": e["runtime"], "description": "%s: %s." % (s["title"], e["title"]),
        "reducedDescription": e["title"], "parentalLevel": _parental(s["rating"]), "images": _images("episode", e["id"]),
        "purchased": is_purchased(customer, s, e["resourceId"]), "free": included(customer, s),
        "isFavorite": _favourite(profile, s["id"]), "bookmarkPosition": _mark(profile, e["id"]),
        "endCreditsDuration": 60, "jumpPoints": [{"typeName": "skip_intro", "jumpFrom": 3, "jumpTo": 45}] +
        # A recap from the second episode on; the credits end where the next episode is offered (endCreditsDuration).
        [{"typeName": "skip_recap", "jumpFrom": 45, "jumpTo": 90}] * (e["number"] > 1) +
        [{"typeName": "post_credits", "jumpFrom": e["runtime"] - 120, "jumpTo": e["runtime"] - 60}],
        "isVodSeries": True, "typeContentSource": "ASSET",
    }


def content_of(cid, customer, profile):
    """A film, series, season or episode by id, as ContentModel; None when the catalogue has none."""
    if cid in FILMS:
        return film_content(FILMS[cid], customer, profile)
    if cid in SERIES:
        return series_content(SERIES[cid], customer, profile)
    if cid in SEASONS:
        return season_content(*SEASONS[cid])
    if cid in EPISODES:
        return episode_content(*EPISODES[cid], customer, profile)
    return None


def related(cid, customer, profile):
    """Up to six other films or series of the same genre."""
    owner = FILMS.get(cid) or SERIES.get(cid) or (EPISODES[cid][0] if cid in EPISODES else {})
    genre = owner.get("genre")
    out = [film_content(m, customer, profile) for m in FILMS.values() if m["id"] != cid and m["genre"] == genre]
    out += [series_content(s, customer, profile) for s in SERIES.values() if s["id"] != cid and s["genre"] == genre]
    return {"hasNextPage": False, "contents": out[:6]}


def detail(authorization, cid, kind):
    """DetailModel of a film or episode (content?id&type)."""
    customer, profile = session(authorization)
    item = content_of(cid, customer, profile)
    if item is None:
        raise ApiError(404, "Not Found", "El contenido no existe")
    if kind == "trailer" and item.get("trailerId"):  # a film's trailer: its own id, a TRAILER, free to play
        item = dict(item, id=item["trailerId"], resourceId=item["trailerId"], contentType="TRAILER", type="trailer",
                    purchased=True, price=0.0, bookmarkPosition=0)
    return {"item": item, "related": related(cid, customer, profile)}


def series_detail(authorization, sid):
    """SerieModel: the episode to watch (the last one started, else the first), its season and the seasons."""
    customer, profile = session(authorization)
    s = SERIES.get(sid)
    if s is None:
        raise ApiError(404, "Not Found", "La serie no existe")
    with _lock:
        marks = _watching.get(profile["id"], {})
        started = max((e for season in s["seasons"] for e in season["episodes"] if e["id"] in marks),
                      key=lambda e: marks[e["id"]]["at"], default=None)
    episode_id = started["id"] if started else s["seasons"][0]["episodes"][0]["id"]
    _, season, e = EPISODES[episode_id]
    return {
        "episode": episode_content(s, season, e, customer, profile),
        "episodes": {"parent": season_content(s, season),
                     "items": [episode_content(s, season, x, customer, profile) for x in season["episodes"]]},
        "seasons": {"parent": series_content(s, customer, profile), "items": [season_content(s, x) for x in s["seasons"]]},
        "related": related(sid, customer, profile),
    }


def season_detail(authorization, season_id):
    """SeasonModel: the season and its episodes."""
    customer, profile = session(authorization)
    if season_id not in SEASONS:
        raise ApiError(404, "Not Found", "La temporada no existe")
    s, season = SEASONS[season_id]
    episodes = [episode_content(s, season, e, customer, profile) for e in season["episodes"]]
    return {"episode": episodes[0], "episodes": {"parent": season_content(s, season), "items": episodes},
            "children": season_content(s, season)["children"]}


def item_by_uri(authorization, kind, cid):
    """/api/content/item/<kind>/<id>: a series' SerieModel, a season's SeasonModel, else the DetailModel."""
    if kind == "vod_series":
        return series_detail(authorization, cid)
    if kind == "season":
        return season_detail(authorization, cid)
    if kind == "stripe_item":
        return stripe_item_bulk(authorization, cid)
    return detail(authorization, cid, kind)


# ---- account's list, continue watching ----------------------------------------------------------

def _resource_content(resource_id, customer, profile):
    for m in FILMS.values():
        if m["resourceId"] == resource_id:
            return film_content(m, customer, profile)
    if resource_id in SERIES:
        return series_content(SERIES[resource_id], customer, profile)
    return None


def fav_change(authorization, body, add):
    """fav/add, fav/del: {label: type, content: resource id}."""
    customer, profile = session(authorization)
    resource_id = str(body.get("content", ""))
    if _resource_content(resource_id, customer, profile) is None:
        raise ApiError(404, "Not Found", "El contenido no existe")
    with _lock:
        items = _favourites.setdefault(profile["id"], [])
        if resource_id in items:
            items.remove(resource_id)
        if add:
            items.insert(0, resource_id)
    return "OK"


def favourites(authorization):
    customer, profile = session(authorization)
    with _lock:
        ids = list(_favourites.get(profile["id"], []))
    return [c for c in (_resource_content(r, customer, profile) for r in ids) if c]


def set_bookmark(authorization, body):
    """events/v1/content/bookmark: the position (s) reached in a content."""
    _, profile = session(authorization)
    cid = str(body.get("contentId", body.get("id", "")))  # the core library's body, or the legacy player's
    if cid not in FILMS and cid not in EPISODES:
        raise ApiError(404, "Not Found", "El contenido no existe")
    with _lock:
        _watching.setdefault(profile["id"], {})[cid] = {"mark": int(body.get("mark", 0)), "type": body.get("type", ""),
                                                        "at": now_ms()}
    return {"contentId": cid, "mark": int(body.get("mark", 0))}


def watching(authorization):
    """content/watching: started and not finished, newest first (a series once, by its last episode)."""
    customer, profile = session(authorization)
    return watching_of(customer, profile)


def delete_watching(authorization, content_id):
    """Forgets the positions of the content (of every episode, for a series)."""
    _, profile = session(authorization)
    ids = {content_id}
    if content_id in SERIES:
        ids |= {e["id"] for season in SERIES[content_id]["seasons"] for e in season["episodes"]}
    with _lock:
        marks = _watching.get(profile["id"], {})
        gone = [cid for cid in ids if marks.pop(cid, None) is not None]
    if not gone:
        raise ApiError(404, "Not Found", "El contenido no está en Seguir viendo")
    return "OK"


# ---- purchases and billing ----------------------------------------------------------------------

def _purchasable(key):
    """(item, resource id) of a film, episode or series by id, resource id or uri."""
    key = str(key).rstrip("/").split("/")[-1]
    for m in FILMS.values():
        if key in (m["id"], m["resourceId"]):
            return m, m["resourceId"]
    if key in EPISODES:
        s, _, e = EPISODES[key]
        return s, e["resourceId"]
    for s, _, e in EPISODES.values():
        if key == e["resourceId"]:
            return s, e["resourceId"]
    if key in SERIES:
        return SERIES[key], key
    return None, None


def set_billing_paid(customer_id, paid):
    """Only a test's own call gets here (/_standin/billing): the billing stand-in answers unpaid."""
    with _lock:
        _billing_paid[customer_id] = paid
    return {"customerId": customer_id, "paid": paid}


def _bill(customer, item, price):
    """The billing stand-in: a charge is unpaid unless a test marked the account paid."""
    with _lock:
        return _billing_paid.get(customer["customerId"], False)


def purchase(authorization, query, body):
    """content/purchase (id and type, or uri and price): what is included is granted at once; a
    rental goes to billing."""
    customer, _ = session(authorization)
    item, resource_id = _purchasable(query.get("id") or body.get("id") or body.get("uri") or query.get("uri") or "")
    if item is None:
        raise ApiError(404, "Not Found", "El contenido no existe")
    if not included(customer, item):
        price = float(item.get("price", 0))
        if price <= 0:
            # 409 with 0001-1310: what the app reads as content outside the packs (its packs check).
            raise ApiError(409, "0001-1310", "El contenido no está incluido en tus packs")
        if not _bill(customer, item, price):
            # 409: the status that the app reads as a purchase refused (no credit, packs check).
            raise ApiError(409, "PAYMENT_REQUIRED", "No pudimos cobrar el alquiler")
    proof = "proof-%s-%s" % (customer["customerId"], resource_id)
    with _lock:
        _purchases.setdefault(customer["customerId"], {})[resource_id] = proof
    answer = {"id": resource_id, "type": "vod", "purchaseProof": proof, "purchased": True}
    # The player's content service sends PurchaseParams (id, type, price) and reads the resources bought.
    return [answer] if "type" in body else answer


# ---- the pages library: sections, stripes, slots ------------------------------------------------

def _slot_image(kind, cid, usage="BROWSE"):
    return IMAGE_HOST + "%s/%s/%s.png" % (kind, cid, usage.lower())


def _slot_parental(rating):
    return _parental(rating)


def film_slot(m, customer, profile):
    return {
        "slotType": "movie", "id": m["id"], "uri": "/api/content/item/vod/%s" % m["id"], "title": m["title"],
        "type": "MOVIE", "contentType": "vod", "parentalLevel": _slot_parental(m["rating"]),
        "imageUrl": _slot_image("vod", m["id"]), "description": m["description"], "reducedDescription": m["description"],
        "runtime": m["runtime"], "bookmarkPosition": _mark(profile, m["id"]), "endCreditsDuration": m.get("endCredits", 0),
        "price": float(m.get("price", 0)), "purchased": is_purchased(customer, m, m["resourceId"]),
        "resourceId": m["resourceId"], "pack": ", ".join(_packs_of(m)),
        "movieJumpPoints": [{"typeName": "skip_intro", "jumpFrom": 5, "jumpTo": 60}],
    }


def series_slot(s, customer, profile, episode=None):
    """A series (or, on continue watching, its episode in progress)."""
    slot = {
        "slotType": "series", "id": s["id"], "uri": "/api/content/item/vod_series/%s" % s["id"], "title": s["title"],
        "type": "SERIES", "contentType": "VOD_SERIES", "parentalLevel": _slot_parental(s["rating"]),
        "imageUrl": _slot_image("vod_series", s["id"]), "description": s["description"],
        "reducedDescription": s["description"], "seriesId": s["id"], "seriesUri": "/api/content/item/vod_series/%s" % s["id"],
        "seriesTitle": s["title"], "purchased": is_purchased(customer, s, s["id"]), "resourceId": s["id"],
    }
    if episode:
        _, season, e = EPISODES[episode]
        slot.update({
            # contentType stays VOD_SERIES: the app opens the series' detail (seriesId, seriesUri) with it.
            "id": e["id"], "uri": "/api/content/item/episode/%s" % e["id"], "type": "EPISODE",
            "imageUrl": _slot_image("episode", e["id"]), "seasonId": season["id"], "seasonNumber": season["number"],
            "episodeNumber": e["number"], "episodeTitle": e["title"], "runtime": e["runtime"],
            "bookmarkPosition": _mark(profile, e["id"]), "resourceId": e["resourceId"], "endCreditsDuration": 60,
            "purchased": is_purchased(customer, s, e["resourceId"]),
        })
    return slot


def programme_slot(p):
    c = livetv_model.BY_ID[p["channelId"]]
    return {
        "slotType": "liveTv", "id": p["id"], "uri": "/api/content/item/tv_schedule/%s" % p["id"], "title": p["title"],
        "type": "TV_SCHEDULE", "contentType": "TV_SCHEDULE", "parentalLevel": _slot_parental(p["parentalLevel"]),
        "imageUrl": _slot_image("tv_schedule", p["id"]), "description": "%s en %s." % (p["title"], c["title"]),
        "reducedDescription": p["title"], "genres": [g for g in p["genre"].split(",") if g],
        "channelId": c["id"], "startDateTime": p["startTime"], "endDateTime": p["endTime"],
        "duration": (p["endTime"] - p["startTime"]) // 1000,
    }


def channel_slot(c):
    return {
        "slotType": "channel", "id": c["id"], "uri": "/api/content/item/tv_channel/%s" % c["id"], "title": c["title"],
        "type": "TV_CHANNEL", "contentType": "TV_CHANNEL", "parentalLevel": _slot_parental(c["parentalLevel"]),
        "imageUrl": IMAGE_HOST + "channel/%s/-/-/0/0/logo.png" % c["id"], "number": c["number"],
    }


def radio_slot(r):
    return {
        "slotType": "radio", "contentId": r["id"], "uri": "https://static.tvapp.example/radio/%s.wav" % r["id"],
        "title": r["title"], "contentType": "RADIO", "imageUrl": _slot_image("radio", r["id"]),
    }


def _live_now(now):
    out = []
    for c in livetv_model.CHANNELS:
        out += [p for p in livetv_model.programmes(c["id"], now, now + 1)]
    return sorted(out, key=lambda p: livetv_model.BY_ID[p["channelId"]]["number"])


def _catalogue_slot(cid, customer, profile):
    if cid in FILMS:
        return film_slot(FILMS[cid], customer, profile)
    if cid in SERIES:
        return series_slot(SERIES[cid], customer, profile)
    return None


def stripe_slots(stripe, customer, profile, now):
    """The stripe's slots now, and when they change (refreshAt, epoch ms; 0 when they don't)."""
    source = stripe.get("source", {})  # a banner has no source and no slots
    kind = source.get("type")
    refresh = 0
    if kind == "contents":
        slots = [_catalogue_slot(cid, customer, profile) for cid in source["ids"]]
        if stripe.get("live"):
            # The slider also shows what airs now on the first channels.
            live = _live_now(now)[:2]
            slots += [programme_slot(p) for p in live]
            refresh = min((p["endTime"] for p in live), default=0)
    elif kind == "continueWatching":
        slots = []
        for item in watching_of(customer, profile):
            if item.get("seriesId"):
                slots.append(series_slot(SERIES[item["seriesId"]], customer, profile, episode=item["id"]))
            else:
                slots.append(film_slot(FILMS[item["id"]], customer, profile))
    elif kind == "myList":
        with _lock:
            ids = list(_favourites.get(profile["id"], []))
        slots = [_catalogue_slot(_id_of_resource(r), customer, profile) for r in ids]
    elif kind == "liveNow":
        live = _live_now(now)
        slots = [programme_slot(p) for p in live]
        refresh = min((p["endTime"] for p in live), default=0)
    elif kind == "channels":
        slots = [channel_slot(c) for c in sorted(livetv_model.CHANNELS, key=lambda c: c["number"])]
    elif kind == "radios":
        slots = [radio_slot(r) for r in livetv_model.LIVETV.get("radios", [])]
    elif kind == "items":
        slots = [dict(item, slotType="stripeItem", imageUrl=_slot_image("stripe_item", item["id"]))
                 for item in source["items"]]
    else:
        slots = []
    return [s for s in slots if s], refresh


def _id_of_resource(resource_id):
    for m in FILMS.values():
        if m["resourceId"] == resource_id:
            return m["id"]
    return resource_id


def watching_of(customer, profile):
    with _lock:
        marks = sorted(_watching.get(profile["id"], {}).items(), key=lambda kv: -kv[1]["at"])
    out, seen = [], set()
    for cid, m in marks:
        item = content_of(cid, customer, profile)
        length = item.get("runtime", 0) - item.get("endCreditsDuration", 0)
        key = item.get("seriesId") or cid
        if m["mark"] <= 0 or m["mark"] >= length or key in seen:
            continue
        seen.add(key)
        out.append(item)
    return out


def stripe_json(stripe, section_id, slots=None, refresh_at=0):
    out = {
        "id": stripe["id"], "kind": stripe["kind"], "title": stripe.get("title", ""), "showTitle": True,
        "stripeType": stripe.get("stripeType", stripe["source"]["type"] if "source" in stripe else ""),
        "orientation": stripe.get("orientation", "PORTRAIT"), "scaling": stripe.get("scaling", "MEDIUM"),
        "onClick": stripe.get("onClick", "DIP"), "effect": "ROUNDED", "oTag": stripe.get("oTag", ""),
        "isContinueWatching": stripe.get("source", {}).get("type") == "continueWatching",
        "isLiveTV": stripe.get("source", {}).get("type") == "liveNow",
        "progressBar": bool(stripe.get("progressBar")), "isAdult": bool(stripe.get("isAdult")),
        "rotationFrequency": stripe.get("rotationFrequency", 0), "refreshAt": refresh_at,
        "name": stripe.get("name", ""), "imgURL": _slot_image("banner", stripe["id"]) if stripe["kind"] == "banner" else "",
        "sectionId": section_id,
    }
    if "showAll" in stripe:
        show = dict(stripe["showAll"], sectionTitle=stripe.get("title", ""))
        if show["type"] == "stripe":
            show.update(stripeId=stripe["id"], uri="/api/content/stripe/%s" % stripe["id"])
        out["showAll"] = show
    if "target" in stripe:
        target = dict(stripe["target"])
        if target.get("type") == "stripe":
            target["stripeUri"] = "/api/content/stripe/%s" % target["stripeId"]
        out["target"] = target
    if slots is not None:
        out["slots"] = slots
    return out


def section(authorization, page_id, only_stripes):
    """pages/section: the page's title and its stripes (with their slots unless onlyStripes)."""
    customer, profile = session(authorization)
    page = PAGES.get(page_id)
    if page is None:
        raise ApiError(404, "Not Found", "La página no existe")
    now = now_ms()
    stripes = []
    for sid in page["stripes"]:
        stripe = STRIPES[sid]
        if only_stripes or stripe["kind"] == "banner":
            stripes.append(stripe_json(stripe, page_id))
        else:
            stripes.append(stripe_json(stripe, page_id, *stripe_slots(stripe, customer, profile, now)))
    return {"id": page["id"], "title": page["title"], "stripes": stripes}


def stripe_page(authorization, stripe_id, section_id, offset, size):
    """pages/stripe: a stripe with its slots (a page of them when size is given) and whether more follow."""
    customer, profile = session(authorization)
    stripe = STRIPES.get(stripe_id)
    if stripe is None:
        raise ApiError(404, "Not Found", "El stripe no existe")
    slots, refresh = stripe_slots(stripe, customer, profile, now_ms())
    more = False
    if size is not None:
        start = offset or 0
        more = start + size < len(slots)
        slots = slots[start:start + size]
    return {"stripe": stripe_json(stripe, section_id, slots, refresh), "hasNextPage": more}


def target(target_id):
    t = CATALOGUE["targets"].get(target_id)
    if t is None:
        raise ApiError(404, "Not Found", "El destino no existe")
    return t


def search_stripes(section_id):
    page = PAGES.get(section_id)
    if page is None:
        raise ApiError(404, "Not Found", "La página no existe")
    return {"ids": ",".join(page["stripes"])}


# ---- search -------------------------------------------------------------------------------------

def _matches(words, *texts):
    haystack = fold(" ".join(texts))
    return all(w in haystack for w in fold(words).split())


def search_found(words, now):
    """Films and series, channels, and the programmes of the next 24 hours whose titles match."""
    vod = [m for m in FILMS.values() if not m["rating"].get("restricted") and _matches(words, m["title"], m["genre"])]
    series = [s for s in SERIES.values() if _matches(words, s["title"], s["genre"])]
    channels = [c for c in livetv_model.CHANNELS if _matches(words, c["title"])]
    live = []
    for c in livetv_model.CHANNELS:
        live += [p for p in livetv_model.programmes(c["id"], now, now + 86400000) if _matches(words, p["title"])]
    return vod, series, channels, live[:24]


def search_all_legacy(authorization, words, size):
    """content/searchAll: SearchAllResultModel (channels, tv_schedule, vod)."""
    customer, profile = session(authorization)
    vod, series, channels, live = search_found(words, now_ms())
    contents = [film_content(m, customer, profile) for m in vod] + [series_content(s, customer, profile) for s in series]
    return {
        "vod": {"hasNextPage": False, "contents": contents[:size]},
        "channels": {"hasNextPage": False, "contents": [livetv_model.channel_json(c) for c in channels][:size]},
        "tv_schedule": {"hasNextPage": False, "contents": [livetv_model.programme_content(p) for p in live][:size]},
    }


def search_sdk_legacy(authorization, words, stripe_types):
    """search/all: the search service's legacy JSON (SearchLegacy)."""
    session(authorization)
    vod, series, channels, live = search_found(words, now_ms())

    def content(cid, title, category, rating, schedules=()):
        return {"contentId": cid, "title": {"default": title}, "description": title, "category": category,
                "images": [{"imageUrl": _slot_image("vod", cid)}], "parentalLevel": _parental(rating),
                "source": "", "schedules": list(schedules)}

    items = []
    if "flowVod" in stripe_types:
        items.append({"name": "Películas y series", "stripeType": "flowVod", "contents":
                      [content(m["id"], m["title"], "PELICULA", m["rating"]) for m in vod] +
                      [content(s["id"], s["title"], "SERIES", s["rating"]) for s in series]})
    if "flowChannel" in stripe_types:
        items.append({"name": "Canales", "stripeType": "flowChannel", "contents":
                      [content("CH:" + c["id"], c["title"], "CANAL", c["parentalLevel"]) for c in channels]})
    if "flowLive" in stripe_types:
        items.append({"name": "En TV", "stripeType": "flowLive", "contents":
                      [content(p["id"], p["title"], "PROGRAMA", p["parentalLevel"],
                               [{"id": p["id"], "startDateTime": p["startTime"], "endDateTime": p["endTime"]}])
                       for p in live]})
    return {"items": items}


def search_slots(authorization, words):
    """search/slots: stripes of slots (films and series, channels, programmes)."""
    customer, profile = session(authorization)
    vod, series, channels, live = search_found(words, now_ms())
    items = [
        {"name": "Películas y series", "stripeType": "flowVod",
         "contents": [film_slot(m, customer, profile) for m in vod] + [series_slot(s, customer, profile) for s in series]},
        {"name": "Canales", "stripeType": "flowChannel", "contents": [channel_slot(c) for c in channels]},
        {"name": "En TV", "stripeType": "flowLive", "contents": [programme_slot(p) for p in live]},
    ]
    return {"items": [i for i in items if i["contents"]]}


# ---- filters ------------------------------------------------------------------------------------

def _value_matches(value, m):
    if "genre" in value:
        return m["genre"] == value["genre"]
    return value.get("yearFrom", 0) <= m["year"] <= value.get("yearTo", 9999)


def filter_contents(authorization, selected, adult, size, page):
    """content/filter: the films and series matching every selected group (any value of a group),
    and for each value whether choosing it would still match something (show)."""
    customer, profile = session(authorization)
    items = [m for m in FILMS.values() if adult or not m["rating"].get("restricted")] + list(SERIES.values())
    groups = CATALOGUE["filters"]

    def passes(m, chosen):
        for g in groups:
            picked = [v for v in g["values"] if v["id"] in chosen]
            if picked and not any(_value_matches(v, m) for v in picked):
                return False
        return True

    matching = [m for m in items if passes(m, selected)]
    filters = []
    for g in groups:
        others = [i for i in selected if i not in {v["id"] for v in g["values"]}]
        filters.append({"id": g["id"], "name": g["name"], "values": [
            {"id": v["id"], "name": v["name"],
             "show": any(passes(m, others) and _value_matches(v, m) for m in items)} for v in g["values"]]})
    contents = [film_content(m, customer, profile) if m["id"] in FILMS else series_content(m, customer, profile)
                for m in matching]
    start = page * size
    return {"title": "Filtros", "matching": len(matching), "active": selected, "filters": filters,
            "contents": contents[start:start + size]}


# ---- interstitials, content config --------------------------------------------------------------

def communication_tool(authorization, section_id):
    """The section's interstitial not yet dismissed by the profile; the section by any of its page's ids."""
    _, profile = session(authorization)
    with _lock:
        dismissed = set(_dismissed.get(profile["id"], set()))
    tool = next((t for t in CATALOGUE["communicationTools"]
                 if PAGES.get(t["sectionId"]) is PAGES.get(section_id, section_id) and t["id"] not in dismissed), None)
    return {"tool": tool}


def dismiss_communication_tool(authorization, tool_id):
    _, profile = session(authorization)
    if not any(t["id"] == tool_id for t in CATALOGUE["communicationTools"]):
        raise ApiError(404, "Not Found", "La comunicación no existe")
    with _lock:
        _dismissed.setdefault(profile["id"], set()).add(tool_id)
    return "OK"


def content_config(channel_id):
    """Whether the player offers a channel's past emissions: the channels with catch-up."""
    c = livetv_model.BY_ID.get(str(channel_id))
    if c is None:
        raise ApiError(404, "Not Found", "El canal no existe")
    return {"channelId": c["id"], "showEmissions": bool(c.get("catchup"))}


# ---- the legacy dynamic service (dynamic/all, page, bulk, retry) --------------------------------

LEGACY_BY_ID = {str(s.get("legacyId", s["id"])): s for s in CATALOGUE["stripes"]}
MY_LIST_URI = "/api/user/favorites/labels/5973"
_ITEM_TARGETS = {"epg": "epg", "page": "page", "stripe": "stripe", "subscriptions": "campaign"}


def _legacy_id(stripe):
    return int(stripe.get("legacyId", stripe["id"]))


_VIEW_MORE_TARGETS = {"stripe": "grid_of_posters", "epg": "epg", "page": "page", "myListVod": "my_list_vod"}


def legacy_stripe(stripe, page_id):
    """A stripe as dynamic/all and dynamic/page list it (Stripe): its source uri, not its contents."""
    sid = _legacy_id(stripe)
    kind = stripe.get("source", {}).get("type", "")
    show_all = stripe.get("showAll")
    items = []
    if kind == "items":
        for item in stripe["source"]["items"]:
            target = item["target"]
            if target["type"] not in _ITEM_TARGETS:
                continue
            items.append({
                "id": item["id"], "titles": [{"language": "es", "title": item["name"]}], "description": item["name"],
                "type": "stripe_item", "stripeItemTarget": _ITEM_TARGETS[target["type"]],
                "stripeId": int(target.get("stripeId", 0)), "pageId": int(target.get("pageId", 0)),
                "app": {"id": "", "title": ""},
                "campaign": {"id": item["id"], "entitlementType": "", "contentType": "", "targetUri": "",
                             "targetType": "subscription" if target["type"] == "subscriptions" else "",
                             "appId": "", "channelPackage": {}},
            })
    # "View more" leads where the stripe's showAll points; the pageId is then the page it opens.
    # Without one the target stays empty: on "none" the app's StripeAdapter drops the stripe's last item.
    target = _VIEW_MORE_TARGETS.get(show_all["type"], "none") if show_all else ""
    if target == "page":
        page_id = show_all["pageId"]
    return {
        "id": sid, "pageId": int(page_id), "contentType": "mixed" if kind == "items" else "vod",
        "stripeUri": "/api/content/stripe/%d" % sid, "stripeTarget": target,
        "titles": [{"language": "es", "title": stripe.get("title") or stripe.get("name", "")}],
        "showAllText": [{"language": "es", "title": show_all["text"]}] if show_all else [],
        "sourceInfo": {"uri": MY_LIST_URI if kind == "myList" else "/api/content/stripe/%d" % sid, "filters": "[]",
                       "sourceType": kind, "sourceTypeId": 0, "stripeItems": items},
        "style": {"styleId": 1, "styleType": "superhero" if stripe["kind"] == "superhero" else "default",
                  "imageTags": {"mtags": "", "otags": stripe.get("oTag", "")},
                  "configuration": [{
                      "orientation": stripe.get("orientation", "PORTRAIT").capitalize(),
                      "progressBar": "On" if stripe.get("progressBar") else "Off", "maxItems": "18",
                      "showAll": "On" if show_all else "Off", "stripeTitle": "On", "contentInfo": "On",
                      "autoAdvance": "On" if stripe["kind"] == "superhero" else "Off",
                      "rotationFrequency": stripe.get("rotationFrequency", 0),
                      "onClick": "Player" if stripe.get("onClick") == "PLAYER" else "DIP", "effects": "none",
                      "posterScaling": "Medium"}]},
    }


def _legacy_page(page):
    stripes = [STRIPES[sid] for sid in page["stripes"] if STRIPES[sid]["kind"] != "banner"]
    return {"id": int(page["id"]), "titles": [{"language": "es", "title": page["title"]}],
            "stripes": [{"stripe": legacy_stripe(s, page["id"])} for s in stripes]}


CACHE_TOKEN_SECONDS = 3600


def cache_token(authorization):
    """auth/v2/cachetoken: the profile's token for the dynamic service, valid for an hour (seconds)."""
    _, profile = session(authorization)
    return {"token": "cache-%s" % profile["id"], "expiration": int(time.time()) + CACHE_TOKEN_SECONDS}


def dynamic_all(authorization, token):
    """dynamic/all: the menu (navPanel) with each page and its stripes; the first page is home."""
    _, profile = session(authorization)
    if token != "cache-%s" % profile["id"]:
        raise ApiError(400, "Bad Request", "Falta el token de caché o no es del perfil")
    items = []
    for i, page in enumerate(p for p in CATALOGUE["pages"] if p["id"] != CATALOGUE["searchSectionPageId"]):
        items.append({"item": {"id": page["id"], "isHome": i == 0, "itemType": "page", "gridOfPosters": False,
                               "name": [{"language": "es", "title": page["title"]}], "page": _legacy_page(page)}})
    # The home again as page 241, which the legacy home reloads into (HomeFragment.reloadHome).
    items.append({"item": dict(items[0]["item"], id="241", isHome=False)})
    # The menu's other entries: the guide (itemType epg) and the recordings (itemType stripe).
    items += [{"item": dict(e, name=[{"language": "es", "title": e["title"]}])} for e in CATALOGUE.get("navEntries", [])]
    return {"content": {"navPanel": {"id": 1, "name": "ATV", "navItems": items}}}


def dynamic_page(authorization, page_id, token):
    session(authorization)
    page = PAGES.get(str(page_id))
    if page is None:
        raise ApiError(404, "Not Found", "La página no existe")
    return {"content": {"page": _legacy_page(page)}}


def _uri_stripe(uri):
    """The stripe that a bulk uri names, with its query (size, showAdultContent)."""
    path, _, query = uri.partition("?")
    params = dict(kv.partition("=")[::2] for kv in query.split("&") if kv)
    if path == MY_LIST_URI:
        return next(s for s in STRIPES.values() if s.get("source", {}).get("type") == "myList"), params
    stripe = LEGACY_BY_ID.get(path.rstrip("/").split("/")[-1])
    return stripe, params


def _legacy_contents(stripe, customer, profile, now, params):
    source = stripe["source"]
    kind = source["type"]
    refresh = None
    if kind == "contents":
        contents = [c for c in (content_of(cid, customer, profile) for cid in source["ids"]) if c]
        if stripe.get("live"):
            live = _live_now(now)[:2]
            contents += [livetv_model.programme_content(p) for p in live]
            refresh = min((p["endTime"] for p in live), default=None)
    elif kind == "continueWatching":
        contents = watching_of(customer, profile)
    elif kind == "myList":
        with _lock:
            ids = list(_favourites.get(profile["id"], []))
        contents = [c for c in (_resource_content(r, customer, profile) for r in ids) if c]
    elif kind == "liveNow":
        live = _live_now(now)
        contents = [livetv_model.programme_content(p) for p in live]
        refresh = min((p["endTime"] for p in live), default=None)
    elif kind == "channels":
        contents = [livetv_model.channel_json(c) for c in sorted(livetv_model.CHANNELS, key=lambda c: c["number"])]
    else:
        contents = []
    if params.get("showAdultContent") != "true":
        contents = [c for c in contents if not c.get("isAdultContent")]
    size = int(params.get("size") or 18)
    return contents[:size], refresh


def bulk(authorization, uris):
    """dynamic/bulk: each stripe's contents (StripeBulkAPI), under the uri asked for."""
    customer, profile = session(authorization)
    now = now_ms()
    out = []
    for uri in uris:
        stripe, params = _uri_stripe(uri)
        if stripe is None:
            out.append({"id": uri, "statusCode": 404, "statusMessage": "Not Found", "errBody": "Stripe inexistente"})
            continue
        contents, refresh = _legacy_contents(stripe, customer, profile, now, params)
        out.append({"id": uri, "type": "stripe", "statusCode": 200, "contents": contents, "refreshAt": refresh,
                    "fixedTitle": stripe.get("title", "")})
    return out


def stripe_item_bulk(authorization, item_id):
    """dynamic/bulk of a stripe item (/api/content/item/stripe_item/<id>, the id of the stripe that the
    item leads to, as StripeBulk.getUriStripeItem names it): that stripe."""
    session(authorization)
    for stripe in STRIPES.values():
        for item in stripe.get("source", {}).get("items", []):
            if item["target"]["type"] == "stripe" and str(item["target"]["stripeId"]) == str(item_id):
                target = STRIPES[str(item["target"]["stripeId"])]
                return [{"id": "/api/content/item/stripe_item/%s" % item_id, "type": "stripe_item",
                         "body": {"content": {"stripe": legacy_stripe(target, "0")}}}]
    raise ApiError(404, "Not Found", "El ítem no existe")
