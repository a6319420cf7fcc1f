"""Start-and-shell routes of the backend stand-in: the middleware's device start (what the SDK asks
at the splash), the force-update file that the version check reads, the navigation panel's items,
and the page that the connection check pings. Data in data/shell.json; each handler takes the
request and answers (status, JSON value)."""
import copy
import json
import os
import threading
from urllib.parse import parse_qs, urlsplit

import framework

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data", "shell.json")
with open(DATA, encoding="utf-8") as f:
    _DATA = json.load(f)

WEB_HOSTS = ("web.tvapp.example.ar", "web.tvapp.example.uy", "web.tvapp.example.py", "web.tvapp.example")
_lock = threading.RLock()
_devices = copy.deepcopy(_DATA["devices"])   # deviceId -> {"state", "statusCode"}; started devices are added


def reset():
    """Back to data/shell.json (/_stub/reset)."""
    with _lock:
        _devices.clear()
        _devices.update(copy.deepcopy(_DATA["devices"]))


def _json(body):
    if not body:
        return {}
    return json.loads(body.decode("utf-8") if isinstance(body, bytes) else body)


def device_init(body):
    """The middleware's answer to an SDK start: the device's state. A device it has never seen is
    registered and READY; a device marked in the data keeps its state (PENDING, MIGRATED, LOGOUT,
    or LOGIN once a user must log in again). Another operator than the data's (PATCH
    /_stub/data/shell) is refused."""
    request = _json(body)
    device = request.get("device") or {}
    device_id = device.get("deviceId", "")
    if request.get("operator") != framework.state.data("shell", _DATA)["operator"]:
        return 403, {"statusCode": 403, "error": "Operador desconocido", "message": "Operador desconocido"}
    if not device_id:
        return 400, {"statusCode": 400, "error": "Falta el dispositivo", "message": "Falta el dispositivo"}
    with _lock:
        entry = _devices.setdefault(device_id, {"state": "READY", "statusCode": 200})
        entry["model"] = device.get("model", "")
        entry["deviceType"] = device.get("deviceType", "")
        return 200, {"state": entry["state"], "statusCode": entry["statusCode"]}


def force_update(flavor, env):
    """The force-update file of the app flavour and environment: the minimum version and the one below
    which the update is mandatory. It is data/shell.json's, or what a test or the release team laid
    over it (PATCH /_stub/data/shell, POST /_standin/force_update)."""
    entry = framework.state.data("shell", _DATA)["forceUpdate"].get("%s/%s" % (flavor, env))
    if entry is None:
        return 404, {"statusCode": 404, "error": "Not found"}
    return 200, entry


def set_force_update(body):
    """Publishes a new force-update file (what the release team does): {"flavor", "env", "minimum",
    "mandatory"}."""
    request = _json(body)
    key = "%s/%s" % (request.get("flavor", "ott"), request.get("env", "prod"))
    version = {"minimum": int(request["minimum"]), "mandatory": int(request["mandatory"])}
    with _lock:
        data = framework.deep_merge(framework.state.data("shell", _DATA), {"forceUpdate": {key: {"version": version}}})
        framework.state.set_data("shell", data)
        return 200, data["forceUpdate"][key]


def nav_panel(query):
    """The panel's items in the language asked for; with ids, only those, in the order given."""
    items = _DATA["navPanel"].get(query.get("lang", "es"), _DATA["navPanel"]["es"])
    ids = [i for i in query.get("ids", "").split(",") if i]
    if ids:
        by_id = {item["id"]: item for item in items}
        items = [by_id[i] for i in ids if i in by_id]
    return 200, [dict(item, position=str(index)) for index, item in enumerate(items)]


def handle(method, host, path, headers, body):
    """The answer (status, JSON value) for a request of this part, or None when it is not one."""
    host = host.split(":")[0].lower()
    split = urlsplit(path)
    query = {k: v[0] for k, v in parse_qs(split.query).items()}
    route = split.path
    if host in WEB_HOSTS:
        if method == "POST" and route in ("/m11/device/init", "/m10/device/init"):
            return device_init(body)
        if method == "GET" and route == "/api/v1/navpanel":
            return nav_panel(query)
    elif host == "static.tvapp.example":
        parts = route.strip("/").split("/")
        # mobile/android_tv/{flavor}/force_update_{env}.json
        if method == "GET" and len(parts) == 4 and parts[:2] == ["mobile", "android_tv"] \
                and parts[3].startswith("force_update_") and parts[3].endswith(".json"):
            return force_update(parts[2], parts[3][len("force_update_"):-len(".json")])
        if method == "POST" and route == "/_standin/force_update":
            return set_force_update(body)
    elif host == "www.google.com":
        # The connection check's ping: a plain page that answers 200.
        if method == "GET" and route in ("", "/"):
            return 200, {}
    return None
