"""Account routes of the backend stand-in: login (credentials, OTP, easy login and its WebSocket),
sessions and account JWTs, userdata and profile changes, packs and their config, the retail decos
and the packs-activation host. The logic and the
data are in accounts_model.py; each handler takes the request and answers (status, JSON value)."""
import json
import queue
import re
import threading
from urllib.parse import parse_qs, unquote, urlsplit

try:
    from . import accounts_model as model
except ImportError:  # loaded as a top-level module
    import accounts_model as model

WEB_HOSTS = ("web.tvapp.example.ar", "web.tvapp.example.uy", "web.tvapp.example.py", "web.tvapp.example")
EASY_LOGIN_HOSTS = ("easylogin.tvapp.example", "easylogin.app.example")


def _json(body):
    if not body:
        return {}
    return json.loads(body.decode("utf-8") if isinstance(body, bytes) else body)


def _auth(headers):
    return headers.get("Authorization") or headers.get("authorization") or ""


def _query(path):
    return {k: v[0] for k, v in parse_qs(urlsplit(path).query).items()}


# (method, path) -> handler(headers, query, body); the path is without the query.
WEB_ROUTES = {
    ("POST", "/auth/v2/provision/login"): lambda h, q, b: model.login(_json(b)),
    ("POST", "/auth/v2/provision/easylogin"): lambda h, q, b: model.easy_login(_json(b)),
    ("POST", "/auth/v2/provision/stb"): lambda h, q, b: model.stb_login(_json(b)),
    ("POST", "/auth/v2/provision/logout"): lambda h, q, b: model.logout(_auth(h)),
    ("POST", "/auth/v2/provision/account"): lambda h, q, b: model.account_token(_auth(h), _json(b)),
    ("POST", "/auth/v2/provision/sendCode"): lambda h, q, b: model.send_code(_json(b)),
    ("POST", "/auth/v2/provision/validateCode"): lambda h, q, b: model.validate_code(_json(b)),
    ("GET", "/auth/v2/provision/packs"): lambda h, q, b: model.provision_packs(_auth(h)),
    ("GET", "/auth/v2/userdata"): lambda h, q, b: model.userdata(_auth(h)),
    ("POST", "/auth/v2/profile/add"): lambda h, q, b: model.add_profile(_auth(h), _json(b)),
    ("POST", "/auth/v2/profile/update"): lambda h, q, b: model.update_profile(_auth(h), _json(b)),
    ("DELETE", "/auth/v2/profile/delete"):
        lambda h, q, b: model.delete_profile(_auth(h), q.get("accountId", ""), q.get("pin", "")),
    ("GET", "/auth/v2/in-app-v2/packages"): lambda h, q, b: model.packages(_auth(h), "PREMIUM"),
    ("GET", "/auth/v2/ottservices-v3/packages"): lambda h, q, b: model.packages(_auth(h), "OTT"),
    # The customer's mailbox and phone: what the one-time code was "sent" as.
    ("GET", "/_standin/outbox"): lambda h, q, b: {"message": model.OUTBOX.get(q.get("to", "").lower(), "")},
}

EASY_LOGIN_ROUTES = {
    ("GET", "/easylogin/v1/code"): lambda h, q, b: model.new_easy_code(),
    # What the web page calls when the customer signs in there and types the TV's code.
    ("POST", "/easylogin/v1/confirm"): lambda h, q, b: model.confirm_easy_code(_json(b)),
}

RETAIL_ROUTES = {
    ("POST", "/retail/v1/register"): lambda h, q, b: model.retail_register(_json(b)),
    ("GET", "/retail/v1/maui-deco-type"): lambda h, q, b: model.deco_type(_auth(h)),
}

PACKS_ACTIVATION_ROUTES = {
    ("GET", "/packsactivation/v1/packages"):
        lambda h, q, b: model.activation_packages(_auth(h), q.get("externalCustomerId", "")),
}
# packsactivation/v1/entitlement/{thirdPartyID}/refresh
REFRESH = re.compile(r"^/packsactivation/v1/entitlement/([^/]+)/refresh$")

JSONS_ROUTES = {
    ("GET", "/common/config_subscription_packs.json"): lambda h, q, b: model.packs_config(),
}


def handle(method, host, path, headers, body):
    """The answer (status, JSON value) for a request to one of the account hosts, or None when the
    request is not theirs."""
    host = host.split(":")[0].lower()
    if host in WEB_HOSTS:
        routes = WEB_ROUTES
    elif host in EASY_LOGIN_HOSTS:
        routes = EASY_LOGIN_ROUTES
    elif host == "jsons.tvapp.example":
        routes = JSONS_ROUTES
    elif host == "retail.tvapp.example":
        routes = RETAIL_ROUTES
    elif host == "packsactivation.tvapp.example":
        routes = PACKS_ACTIVATION_ROUTES
    else:
        return None
    handler = routes.get((method, urlsplit(path).path))
    refresh = REFRESH.match(urlsplit(path).path) if routes is PACKS_ACTIVATION_ROUTES else None
    if handler is None and refresh and method == "GET":
        handler = lambda h, q, b: model.activation_refresh(_auth(h), unquote(refresh.group(1)))
    if handler is None:
        return None
    try:
        return 200, handler(headers, _query(path), body)
    except model.ApiError as e:
        return e.status, e.body


def is_easy_login_socket(host, path):
    return host.split(":")[0].lower() in EASY_LOGIN_HOSTS and urlsplit(path).path in ("/", "")


def easy_login_socket(send, receive):
    """The easy-login WebSocket of one TV. send(text) writes a message; receive() returns the next
    one, or None once the socket is closed. The server asks for the code; the TV starts with its
    code and session; a reset gives a new code; once the web page confirms the code, the flow
    access token goes to the TV."""
    inbox = queue.Queue()

    def read():
        while True:
            message = receive()
            inbox.put(message)
            if message is None:
                return

    threading.Thread(target=read, daemon=True).start()
    send(json.dumps({"method": "code"}))
    code = None
    while True:
        try:
            message = inbox.get(timeout=0.2)
        except queue.Empty:
            data = model.confirmed_easy_code(code) if code else None
            if data:
                send(json.dumps({"method": "flowaccesstoken", "data": data}))
                code = None
            continue
        if message is None:
            return
        try:
            request = json.loads(message)
        except ValueError:
            continue
        method, data = request.get("method"), request.get("data") or {}
        if method == "start":
            if model.check_easy_code(data.get("code", ""), data.get("sessionId", "")):
                code = data["code"]
            else:
                send(json.dumps({"method": "error", "data": {
                    "status": 404, "externalCode": "EL-404", "externalError": "Código inválido",
                    "message": "El código no existe o expiró"}}))
        elif method == "reset" and code:
            code = model.reset_easy_code(code)["code"]
            send(json.dumps({"method": "reset", "data": {"code": code}}))
        elif method == "exit":
            return
