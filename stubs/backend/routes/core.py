# Stands in for: the services behind the app's shared data layer (androidtv/core, remote config,
# analytics, logs):
#   jsons.tvapp.example    GET atv_{type}/flow/{country}/es_rc.json   remote config (ConfigAPI)
#   web.tvapp.example.*    GET geo/v1/country (GeoAPI), GET api/v1/ip (IpAPI),
#                          POST events/v1/analytics (RedShiftApi)
#   ip-api.com (HTTP)      GET json/{ip} (LocationApi)
#   logs-01.loggly.com     POST inputs/{token}/tag/{tag} (LogglyAPI, core.logger's LogglyLogger)
# Data: data/remote_config.json, geo.json, loggly.json (network.json is read by socks.py).
# The packs config (common/config_subscription_packs.json) is answered by routes/accounts.py, and
# the version check (force_update_{env}.json) and the connectivity ping (www.google.com) by
# routes/shell.py, each from its own part's data.

import ipaddress
import json
import time

import framework
from framework import HttpError, deep_merge, route


def _state():
    return framework.state


def _public(doc):
    """A data document without its "_about" notes."""
    if isinstance(doc, dict):
        return {k: _public(v) for k, v in doc.items() if not k.startswith("_")}
    if isinstance(doc, list):
        return [_public(v) for v in doc]
    return doc


# ---- jsons.tvapp.example ----

@route("GET", "jsons", "/atv_{type}/flow/{country}/es_rc.json")
def remote_config(req):
    """The remote config for an app type (ott, stb) and country code (AR, PY, UY): the data's
    "base" document, with the type's and then the country's overrides laid over it."""
    data = _state().data("remote_config")
    kind, country = req.params["type"], req.params["country"]
    if kind not in data["types"] or country not in data["countries"]:
        raise HttpError(404, "no remote config for atv_%s/%s" % (kind, country))
    config = deep_merge(data["base"], data["types"][kind])
    return _public(deep_merge(config, data["countries"][country]))


# ---- geo and IP: web.tvapp.example.* and ip-api.com ----

def country_for(address):
    """Country code for an address: the first "clients" entry whose network holds it, else
    "default_country"."""
    geo = _state().data("geo")
    ip = ipaddress.ip_address(address)
    for network, country in geo.get("clients", {}).items():
        if ip in ipaddress.ip_network(network, strict=False):
            return country
    return geo["default_country"]


@route("GET", "web", "/geo/v1/country")
def geo_country(req):
    """The country of the caller's address, as a JSON string ("AR")."""
    return country_for(req.client_ip)


@route("GET", "web", "/api/v1/ip")
def client_ip(req):
    """The caller's address, as a JSON string."""
    return req.client_ip


@route("GET", "ipapi", "/json/{ip}")
@route("GET", "ipapi", "/json")
def ip_location(req):
    """ip-api.com's answer for an address (the caller's when none is given): the place of the
    address's country in data/geo.json."""
    query = req.params.get("ip", req.client_ip)
    try:
        country = country_for(query)
    except ValueError:
        return {"status": "fail", "message": "invalid query", "query": query}
    place = _state().data("geo")["countries"].get(country)
    if place is None:
        return {"status": "fail", "message": "no location for " + country, "query": query}
    answer = {"status": "success", "countryCode": country}
    answer.update(place)
    answer["query"] = query
    return answer


# ---- log and analytics sinks ----

def _events():
    return _state().seeded("events", build=lambda _: [])


def _keep(record):
    events = _events()
    record["id"] = (events[-1]["id"] + 1) if events else 1
    record["time"] = round(time.time(), 3)
    events.append(record)
    limit = (_state().data("loggly") or {}).get("max_events", 5000)
    del events[:max(0, len(events) - limit)]
    return record


def _body(req):
    try:
        return json.loads(req.body.decode("utf-8")) if req.body else None
    except (ValueError, UnicodeDecodeError):
        return req.body.decode("utf-8", "replace")


@route("POST", "loggly", "/inputs/{token}/tag/{tag}")
@route("POST", "loggly", "/inputs/{token}")
def loggly_input(req):
    """Loggly's HTTP input: accepted for the tokens in data/loggly.json; tags are comma-separated."""
    token = req.params["token"]
    if token not in _state().data("loggly")["tokens"]:
        raise HttpError(403, {"response": "invalid customer token"})
    tags = [t for t in req.params.get("tag", "").split(",") if t]
    _keep({"sink": "loggly", "token": token, "tags": tags, "body": _body(req)})
    return {"response": "ok"}


_REDSHIFT_EVENT_FIELDS = {"eventType": str, "eventTime": int, "logLevel": str, "protocol": str}


@route("POST", "web", "/events/v1/analytics")
def redshift_analytics(req):
    """RedShiftApi.setAnalytic: checks the body's shape and keeps each event, with the request's
    headers block, region and Authorization."""
    body = req.json()
    headers = body.get("headers") if isinstance(body, dict) else None
    events = body.get("events") if isinstance(body, dict) else None
    if not isinstance(headers, dict) or not all(isinstance(headers.get(k), str)
                                                for k in ("deviceType", "deviceId")):
        raise HttpError(400, "headers.deviceType and headers.deviceId are required")
    if not isinstance(events, list):
        raise HttpError(400, "events must be a list")
    for i, event in enumerate(events):
        for field, kind in _REDSHIFT_EVENT_FIELDS.items():
            if not isinstance(event, dict) or not isinstance(event.get(field), kind):
                raise HttpError(400, "events[%d].%s is required" % (i, field))
    for event in events:
        _keep({"sink": "redshift", "region": req.region, "headers": headers,
               "authorization": req.header("Authorization"), "event": event})
    return {"received": len(events)}
