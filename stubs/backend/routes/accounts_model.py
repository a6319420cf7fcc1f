"""Accounts for the backend stand-in: customers with their profiles and PINs (data/accounts.json),
sessions and tokens, the easy-login codes, the one-time codes sent by "mail", and the packs.
Every answer is computed from that data and the request; profile changes are kept in memory.
Routes are in accounts.py. Errors are (status, body) with the service's error fields."""
import base64
import copy
import hashlib
import hmac
import json
import os
import random
import secrets
import string
import threading
import time

import framework

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data", "accounts.json")
with open(DATA, encoding="utf-8") as f:
    _DATA = json.load(f)

CUSTOMERS = {c["customerId"]: copy.deepcopy(c) for c in _DATA["customers"]}
PACKS_CONFIG = _DATA["packsConfig"]
SECRET = b"stand-in-accounts"
EASY_LOGIN_CODE_MS = 5 * 60 * 1000
OTP_CODE_MS = 10 * 60 * 1000
MAX_PROFILES = 6

_lock = threading.RLock()
_sessions = {}        # session token -> customerId
_flow_tokens = {}     # flow access token -> customerId
_easy_codes = {}      # code -> {"sessionID", "expires", "customerId" (once confirmed)}
_otp_codes = {}       # credential -> {"code", "expires", "customerId"}
OUTBOX = {}           # e-mail or account number -> the last message "sent" to it
_next_profile_id = [5000]
_decos = {}           # MAC of a registered retail deco -> customerId
_devices = {}         # customerId -> the androidIds that logged in


def reset():
    """Back to data/accounts.json, with no session, code or message (/_stub/reset)."""
    with _lock:
        CUSTOMERS.clear()
        CUSTOMERS.update({c["customerId"]: copy.deepcopy(c) for c in _DATA["customers"]})
        _link_profiles()
        for table in (_sessions, _flow_tokens, _easy_codes, _otp_codes, OUTBOX, _decos, _devices):
            table.clear()


class ApiError(Exception):
    def __init__(self, status, error, message="", external_code=""):
        super().__init__(message)
        self.status = status
        self.body = {"statusCode": status, "error": error, "message": message or error,
                     "externalCode": external_code, "externalError": error if external_code else ""}


def now_ms():
    return int(time.time() * 1000)


# ---- tokens -------------------------------------------------------------------------------------

def _b64(raw):
    return base64.urlsafe_b64encode(raw).rstrip(b"=").decode()


def make_jwt(payload):
    """An HS256 JWT; its payload is readable by the app (it decodes relatedData and deviceInfo)."""
    head = _b64(json.dumps({"alg": "HS256", "typ": "JWT"}).encode())
    body = _b64(json.dumps(payload, separators=(",", ":")).encode())
    sig = _b64(hmac.new(SECRET, ("%s.%s" % (head, body)).encode(), hashlib.sha256).digest())
    return "%s.%s.%s" % (head, body, sig)


def read_jwt(token):
    """The payload of a JWT that this stand-in signed and that hasn't expired, else None."""
    token = (token or "").strip()
    if token.lower().startswith("bearer "):
        token = token[7:].strip()
    parts = token.split(".")
    if len(parts) != 3:
        return None
    expected = _b64(hmac.new(SECRET, ("%s.%s" % (parts[0], parts[1])).encode(), hashlib.sha256).digest())
    if not hmac.compare_digest(expected, parts[2]):
        return None
    payload = json.loads(base64.urlsafe_b64decode(parts[1] + "=" * (-len(parts[1]) % 4)))
    if payload.get("exp", 0) * 1000 < now_ms():
        return None
    return payload


def account_of(authorization):
    """(customer, profile) of an account JWT (the app's Authorization), or (None, None)."""
    payload = read_jwt(authorization)
    if not payload:
        return None, None
    customer = CUSTOMERS.get(payload.get("customerId"))
    if not customer:
        return None, None
    profile = next((p for p in customer["profiles"] if p["id"] == payload.get("accountId")), None)
    return (customer, profile) if profile else (None, None)


def _session_customer(authorization):
    """The customer of a session token (as the core library sends it), or of the app's own
    "Bearer" header: a session token, or a profile JWT of the customer (the app's jwt/primaryJwt)."""
    token = (authorization or "").strip()
    token = token[7:].strip() if token.lower().startswith("bearer ") else token
    with _lock:
        cid = _sessions.get(token) or (read_jwt(token) or {}).get("customerId")
    if not cid:
        raise ApiError(401, "Sesión inválida", "La sesión no es válida o expiró")
    return CUSTOMERS[cid]


# ---- shapes -------------------------------------------------------------------------------------

def profile_json(p):
    """A profile as userdata and login answer it (AccountsResponse)."""
    return {
        "id": p["id"], "type": p["type"], "customerId": p["customerId"], "userName": p["userName"],
        "requiresPin": _profile_laid_over(p, "requiresPin"), "pin": p["pin"], "parentalControl": p["parentalControl"],
        "images": [{"prefix": "avatar", "suffix": str(p["avatarId"]), "usage": "AVATAR",
                    "imageSource": "LOCAL", "format": "png"}],
        "parentalData": {"movieRatingId": p["movieRatingId"], "tvRatingId": p["tvRatingId"],
                         "movieRating": p["movieRating"], "blockUnrated": p["parentalControl"],
                         "unlockTimeout": 7200000},
    }


def _link_profiles():
    for _c in CUSTOMERS.values():
        for _p in _c["profiles"]:
            _p["customerId"] = _c["customerId"]


_link_profiles()


def _open_session(customer, flow_access_token=""):
    """A session (its token goes with the account calls) and the flow access token that the
    packs-activation host takes; an easy login keeps the one its code handed over."""
    token = "sess-" + secrets.token_hex(16)
    with _lock:
        _sessions[token] = customer["customerId"]
        if not flow_access_token:
            flow_access_token = "fat-" + secrets.token_hex(16)
            _flow_tokens[flow_access_token] = customer["customerId"]
    principal_first = sorted(customer["profiles"], key=lambda p: p["type"] != "P")
    return {
        "token": token,
        "accounts": [profile_json(p) for p in principal_first],
        "packs": customer["packs"], "deviceId": "DEV-" + customer["customerId"],
        "multiRightVuid": customer["multiRightVuid"], "customerServices": customer["customerServices"],
        "externalID": customer["externalID"], "crm": customer["crm"], "flowAccessToken": flow_access_token,
        "productType": _laid_over(customer, "productType"), "prmDeviceOs": "AndroidTV_FF",
    }


def find_customer(credential):
    credential = (credential or "").strip().lower()
    return next((c for c in CUSTOMERS.values()
                 if credential and credential in (c["email"].lower(), c["accountNumber"])), None)


# ---- login --------------------------------------------------------------------------------------

def login(body):
    """auth/v2/provision/login: a validated OTP idToken (with the chosen flow id), or credentials."""
    id_token = body.get("idToken", "")
    if id_token:
        payload = read_jwt(id_token)
        if not payload or payload.get("customerId") not in CUSTOMERS:
            raise ApiError(401, "Token inválido", "El código validado expiró")
        customer = CUSTOMERS[payload["customerId"]]
        flow_id = body.get("flowId", "")
        if flow_id and flow_id not in customer["flowIds"]:
            raise ApiError(404, "Cuenta inexistente", "La cuenta elegida no es del cliente")
    else:
        customer = find_customer(body.get("emailOrNumber"))
        if not customer or customer["password"] != body.get("password"):
            raise ApiError(401, "Credenciales inválidas", "Usuario o contraseña incorrectos")
    if customer.get("blocked"):
        raise ApiError(509, "Cuenta bloqueada", "La cuenta está bloqueada")
    _check_device(customer, body.get("androidId", ""))
    return _open_session(customer)


def _laid_over(customer, key, default=None):
    """customer[key], or what a `data accounts {"customers": [{"customerId": ..., key: ...}]}`
    line lays over it (a device limit, the flow ids of an account not yet activated, its packs)."""
    for entry in framework.state.data("accounts", {}).get("customers", []):
        if entry.get("customerId") == customer["customerId"] and key in entry:
            return entry[key]
    return customer.get(key, default)


def _profile_laid_over(profile, key, default=None):
    """profile[key], or what a `data accounts {"profiles": [{"id": ..., key: ...}]}` line lays over it
    (a profile that asks for its PIN, which the app also asks before a rental; its bookmarks)."""
    for entry in framework.state.data("accounts", {}).get("profiles", []):
        if entry.get("id") == profile["id"] and key in entry:
            return entry[key]
    return profile.get(key, default)


def _check_device(customer, android_id):
    """A new device beyond the customer's limit (maxDevices) is refused: 404 with external code 8."""
    if not android_id:
        return
    with _lock:
        devices = _devices.setdefault(customer["customerId"], set())
        if android_id not in devices and len(devices) >= _laid_over(customer, "maxDevices", 5):
            raise ApiError(404, "Límite de dispositivos", "La cuenta alcanzó el límite de dispositivos", "8")
        devices.add(android_id)


def logout(authorization):
    with _lock:
        _sessions.pop((authorization or "").strip(), None)
    return {}


def account_token(authorization, body):
    """auth/v2/provision/account: the JWT of one profile of the session's customer, as a JSON
    string (the app's AuthAPI.account reads a String)."""
    customer = _session_customer(authorization)
    profile = next((p for p in customer["profiles"] if p["id"] == str(body.get("accountId", ""))), None)
    if profile is None:
        raise ApiError(404, "Perfil inexistente", "El perfil no es de la cuenta")
    iat = int(time.time())
    return make_jwt({
        "accountId": profile["id"], "customerId": customer["customerId"], "type": profile["type"],
        "deviceInfo": {"deviceId": "DEV-" + customer["customerId"], "isDeco": bool(body.get("isDeco"))},
        "iat": iat, "exp": iat + 12 * 3600,
    })


# ---- OTP ----------------------------------------------------------------------------------------

def send_code(body):
    """auth/v2/provision/sendCode: a 6-digit code to the customer's e-mail or phone (OUTBOX)."""
    credential = (body.get("otpCredentials") or "").strip()
    customer = find_customer(credential)
    if not customer or customer["country"] != body.get("country", customer["country"]):
        raise ApiError(450, "Usuario no registrado", "El e-mail o número no está registrado")
    if customer.get("blocked"):
        raise ApiError(509, "Cuenta bloqueada", "El e-mail o número está bloqueado")
    code = "%06d" % random.randint(0, 999999)
    with _lock:
        _otp_codes[credential.lower()] = {"code": code, "expires": now_ms() + OTP_CODE_MS,
                                          "customerId": customer["customerId"]}
        OUTBOX[credential.lower()] = "Tu código de ingreso es %s" % code
    return {"message": "Código enviado", "otpCredentials": credential}


def validate_code(body):
    """auth/v2/provision/validateCode: a right, unexpired code gives the idToken with the flow ids."""
    credential = (body.get("otpCredentials") or "").strip().lower()
    with _lock:
        sent = _otp_codes.get(credential)
        if not sent or sent["expires"] < now_ms() or sent["code"] != body.get("code"):
            raise ApiError(450, "Código incorrecto", "El código es incorrecto o expiró")
        del _otp_codes[credential]
    customer = CUSTOMERS[sent["customerId"]]
    iat = int(time.time())
    # An account not yet activated has no flow id: its token carries none.
    flow_ids = _laid_over(customer, "flowIds")
    return {"idToken": make_jwt({"customerId": customer["customerId"], "email": customer["email"],
                                 "relatedData": {"FLOWID": flow_ids} if flow_ids else {}, "iat": iat, "exp": iat + 600})}


# ---- easy login ---------------------------------------------------------------------------------

def new_easy_code():
    """easylogin/v1/code: a 5-character code and its session, valid EASY_LOGIN_CODE_MS."""
    alphabet = string.ascii_uppercase + string.digits
    with _lock:
        code = "".join(random.choice(alphabet) for _ in range(5))
        while code in _easy_codes:
            code = "".join(random.choice(alphabet) for _ in range(5))
        session = secrets.token_hex(8)
        _easy_codes[code] = {"sessionID": session, "expires": now_ms() + EASY_LOGIN_CODE_MS}
    return {"code": code, "sessionID": session, "expirationTimeInMinutes": EASY_LOGIN_CODE_MS // 60000,
            "expirationTimeInMilliseconds": EASY_LOGIN_CODE_MS}


def check_easy_code(code, session_id):
    """Whether the TV's code and session id are a live pair."""
    with _lock:
        entry = _easy_codes.get(code)
        return bool(entry) and entry["sessionID"] == session_id and entry["expires"] >= now_ms()


def reset_easy_code(old_code):
    """A new code for the same TV session (the old one is dropped)."""
    with _lock:
        old = _easy_codes.pop(old_code, None)
    fresh = new_easy_code()
    if old:
        with _lock:
            _easy_codes[fresh["code"]]["sessionID"] = old["sessionID"]
        fresh["sessionID"] = old["sessionID"]
    return fresh


def confirm_easy_code(body):
    """What the web page does when the customer signs in and types the TV's code: the code gets the
    customer's flow access token, which the TV's WebSocket then receives."""
    code = (body.get("code") or "").strip().upper()
    customer = find_customer(body.get("emailOrNumber"))
    if not customer or customer["password"] != body.get("password"):
        raise ApiError(401, "Credenciales inválidas", "Usuario o contraseña incorrectos")
    with _lock:
        entry = _easy_codes.get(code)
        if not entry or entry["expires"] < now_ms():
            raise ApiError(404, "Código inexistente", "El código no existe o expiró")
        token = "fat-" + secrets.token_hex(16)
        _flow_tokens[token] = customer["customerId"]
        entry["customerId"] = customer["customerId"]
        entry["flowaccesstoken"] = token
    return {"code": code, "status": "confirmed"}


def confirmed_easy_code(code):
    """The data that the WebSocket hands over for a confirmed code, else None."""
    with _lock:
        entry = _easy_codes.get(code)
        if not entry or "flowaccesstoken" not in entry:
            return None
        customer = CUSTOMERS[entry["customerId"]]
        _easy_codes.pop(code, None)
    return {"flowaccesstoken": entry["flowaccesstoken"], "crm": customer["crm"],
            "accountId": customer["profiles"][0]["id"], "flowName": customer["flowIds"][0]}


def easy_login(body):
    """auth/v2/provision/easylogin: a session from a flow access token."""
    with _lock:
        cid = _flow_tokens.get(body.get("flowAccessToken", ""))
    if not cid:
        raise ApiError(401, "Token inválido", "El acceso expiró")
    customer = CUSTOMERS[cid]
    if customer.get("blocked"):
        raise ApiError(509, "Cuenta bloqueada", "La cuenta está bloqueada")
    return _open_session(customer, body.get("flowAccessToken", ""))


def stb_login(body):
    """auth/v2/provision/stb: a set-top box logs in by its MAC, to the customer whose data names the
    box (decos) or to whom it was registered as a retail deco; an unknown box is refused."""
    mac = (body.get("macAddress") or "").replace(":", "").strip().upper()
    with _lock:
        cid = _decos.get(mac) or next((c["customerId"] for c in CUSTOMERS.values() if mac and mac in c.get("decos", [])), None)
    if not cid:
        raise ApiError(404, "Deco inexistente", "El deco no está asociado a ninguna cuenta")
    customer = CUSTOMERS[cid]
    if customer.get("blocked"):
        raise ApiError(509, "Cuenta bloqueada", "La cuenta está bloqueada")
    return _open_session(customer)


# ---- profiles -----------------------------------------------------------------------------------

def userdata(authorization):
    customer = _session_customer(authorization)
    return [profile_json(p) for p in sorted(customer["profiles"], key=lambda p: p["type"] != "P")]


def add_profile(authorization, body):
    customer = _session_customer(authorization)
    name = (body.get("userName") or "").strip()
    if not name:
        raise ApiError(400, "Nombre inválido", "El nombre del perfil no puede estar vacío")
    if len(customer["profiles"]) >= MAX_PROFILES:
        raise ApiError(409, "Límite de perfiles", "La cuenta ya tiene %d perfiles" % MAX_PROFILES)
    principal = next(p for p in customer["profiles"] if p["type"] == "P")
    with _lock:
        _next_profile_id[0] += 1
        pid = str(_next_profile_id[0])
    customer["profiles"].append({
        "id": pid, "type": "S", "userName": name, "avatarId": int(body.get("avatarId") or 1),
        "pin": principal["pin"], "requiresPin": False, "parentalControl": False,
        "movieRatingId": 5, "tvRatingId": 5, "movieRating": "R", "customerId": customer["customerId"],
    })
    return {"message": "Perfil creado", "accountId": pid}


def update_profile(authorization, body):
    customer = _session_customer(authorization)
    profile = next((p for p in customer["profiles"] if p["id"] == str(body.get("accountId", ""))), None)
    if profile is None:
        raise ApiError(404, "Perfil inexistente", "El perfil no es de la cuenta")
    name = (body.get("userName") or "").strip()
    if not name:
        raise ApiError(400, "Nombre inválido", "El nombre del perfil no puede estar vacío")
    profile["userName"] = name
    profile["avatarId"] = int(body.get("avatarId") or profile["avatarId"])
    return {"message": "Perfil actualizado", "accountId": profile["id"]}


def delete_profile(authorization, account_id, pin):
    customer = _session_customer(authorization)
    profile = next((p for p in customer["profiles"] if p["id"] == account_id), None)
    if profile is None:
        raise ApiError(404, "Perfil inexistente", "El perfil no es de la cuenta")
    if profile["type"] == "P":
        raise ApiError(403, "Perfil principal", "El perfil principal no se puede eliminar")
    if pin != profile["pin"]:
        raise ApiError(401, "PIN incorrecto", "El PIN no es correcto")
    customer["profiles"].remove(profile)
    return {"message": "Perfil eliminado", "accountId": account_id}


# ---- packs --------------------------------------------------------------------------------------

def provision_packs(authorization):
    return {"packs": _laid_over(_session_customer(authorization), "packs")}


def packages(authorization, kind):
    """auth/v2/in-app-v2/packages and ottservices-v3/packages: the packs as the customer's data holds
    them (buying happens on the web, through the QR)."""
    customer, _ = account_of(authorization)
    if customer is None:
        raise ApiError(401, "Sesión inválida", "La sesión no es válida o expiró")
    # Each endpoint lists the packs that the config marks for it, with the monthly offer at the
    # config's price; the app's pack types are "ott" for OTT services and "NoFlex" for premium. A
    # pack still to be registered is active but not linked, as on the packs-activation host.
    config = {p["id"]: p for p in PACKS_CONFIG["config_packs"]}
    pending = "PENDIENTE DE REGISTRACION"
    packs = [dict(sub, status="ACTIVO" if sub["status"] == pending else sub["status"],
                  linked=sub["status"] == "ACTIVO",
                  offer={"offeringPrice": int(config[sub["package"]].get("price", 0)),
                         "offeringType": "MENSUAL", "isActive": True,
                         "promotion": {"isPromo": False, "type": ""}})
             for sub in _laid_over(customer, "subscriptions")
             if sub["package"] in config and config[sub["package"]].get("ott", False) == (kind == "OTT")]
    return {"type": "ott" if kind == "OTT" else "NoFlex", "packages": packs, "cancelling": False}


def packs_config():
    """common/config_subscription_packs.json on the jsons host."""
    return dict(PACKS_CONFIG, id=1, expiration=now_ms() + 2 * 3600 * 1000)


# ---- retail decos -------------------------------------------------------------------------------

def _flow_token_customer(authorization):
    token = (authorization or "").strip()
    if token.lower().startswith("bearer "):
        token = token[7:].strip()
    with _lock:
        cid = _flow_tokens.get(token)
    if not cid:
        raise ApiError(401, "Token inválido", "El acceso expiró")
    return CUSTOMERS[cid]


def retail_register(body):
    """retail/v1/register: a retail deco (its MAC) joins the customer that a validated OTP idToken
    (with one of its flow ids) or an easy-login flow access token names."""
    mac = (body.get("macAddress") or "").strip().upper()
    if not mac:
        raise ApiError(400, "MAC inválida", "Falta la MAC del deco")
    if body.get("idToken"):
        payload = read_jwt(body["idToken"])
        customer = CUSTOMERS.get(payload.get("customerId")) if payload else None
        if customer is None:
            raise ApiError(401, "Token inválido", "El código validado expiró")
        flow_id = body.get("flowId", "")
        if flow_id and flow_id not in customer["flowIds"]:
            raise ApiError(404, "Cuenta inexistente", "La cuenta elegida no es del cliente")
    else:
        customer = _flow_token_customer(body.get("flowAccessToken", ""))
    with _lock:
        owner = _decos.get(mac)
        if owner and owner != customer["customerId"]:
            raise ApiError(409, "Deco registrado", "El deco ya está registrado en otra cuenta")
        _decos[mac] = customer["customerId"]
    return {"status": 200, "device": mac}


def deco_type(authorization):
    """retail/v1/maui-deco-type: for the account JWT's customer, a loaned deco (COMODATO) is
    NO_RETAIL; a retail one is ACTIVE once a deco is registered to the customer, else INACTIVE."""
    customer, _ = account_of(authorization)
    if customer is None:
        raise ApiError(401, "Sesión inválida", "La sesión no es válida o expiró")
    label = customer.get("decoLabel", "COMODATO")
    if label != "RETAIL":
        return {"label": label, "status": "NO_RETAIL"}
    with _lock:
        registered = customer["customerId"] in _decos.values()
    return {"label": label, "status": "ACTIVE" if registered else "INACTIVE"}


# ---- packs activation ---------------------------------------------------------------------------

def _third_party_id(customer, package):
    return "TP-%s-%s" % (customer["customerId"], package)


def activation_packages(authorization, external_customer_id):
    """packsactivation/v1/packages: the customer's additional packs, from its subscriptions and the
    packs config. An active one has a linked, active inventory; one pending registration is active
    but unlinked (its activation goes through the refresh); an inactive one has only its offer."""
    customer = _flow_token_customer(authorization)
    if external_customer_id != customer["externalID"]:
        raise ApiError(403, "Cliente inválido", "El cliente no corresponde al acceso")
    prices = {p["id"]: p.get("price", 0.0) for p in PACKS_CONFIG["config_packs"]}
    brands = {p["id"]: p.get("brand", p["id"]) for p in PACKS_CONFIG["config_packs"]}
    additionals = []
    for sub in _laid_over(customer, "subscriptions"):
        package = sub["package"]
        price = float(prices.get(package, 0.0))
        # sellOptions: "O" sold on its own, "B" in a bundle.
        sell = sub.get("sellOptions", "O")
        offer = {"name": package, "code": package, "sellOptions": sell,
                 "productPrice": [{"type": "RECURRING", "recurringChargePeriod": "MONTH",
                                   "price": {"taxIncludedChargeAmount": price, "taxIncludedAmount": price}}],
                 "promotions": []}
        inventory = []
        if sub["status"] != "INACTIVO":
            inventory.append({
                "id": "INV-%s-%s" % (customer["customerId"], package), "name": package,
                "status": "Active", "statusDetail": "", "linked": sub["status"] == "ACTIVO", "sellOptions": sell,
                "thirdPartyID": _third_party_id(customer, package), "customerId": customer["customerId"],
                "productPriceInventory": {"taxIncludedAmount": price, "taxIncludedChargeAmount": price},
            })
        additionals.append({"productType": "OTT", "brand": brands.get(package, package), "inventory": inventory, "offering": [offer]})
    return {
        "mainProductFlow": {"id": "MP-" + customer["customerId"], "name": customer["productType"],
                            "status": "Active", "customer": {"documentNumber": customer["externalID"]}},
        "validationCode": "OK",
        "additionals": additionals,
    }


def activation_refresh(authorization, third_party_id):
    """packsactivation/v1/entitlement/{thirdPartyID}/refresh: a fresh activation link for a pack of
    the customer's that is still to be registered, valid 15 minutes."""
    customer = _flow_token_customer(authorization)
    sub = next((s for s in customer["subscriptions"]
                if _third_party_id(customer, s["package"]) == third_party_id and s.get("activationUrl")), None)
    if sub is None:
        raise ApiError(404, "Pack inexistente", "El pack no tiene una activación pendiente")
    start = now_ms()
    ticket = _b64(hmac.new(SECRET, ("%s:%d" % (third_party_id, start)).encode(), hashlib.sha256).digest())[:16]
    iso = lambda ms: time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(ms / 1000))
    return {"id": third_party_id, "activationUrl": "%s?ticket=%s" % (sub["activationUrl"], ticket),
            "validFor": {"startDateTime": iso(start), "endDateTime": iso(start + 15 * 60 * 1000)}}
