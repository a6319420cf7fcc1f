# Stands in for: the plumbing shared by the product's web services, as seen from the app. It is the
# common part of the backend stand-in (server.py): the host names, the route table that each
# routes/<part>.py module fills with @route, the request and response objects, the in-memory state
# seeded from data/*.json, and a small WebSocket helper for routes that upgrade the connection.
#
# A part's module looks like this:
#
#     from framework import route, HttpError, state
#
#     @route("GET", "web", "/api/v1/content/{id}")
#     def content(req):
#         item = state.data("films").get(req.params["id"])
#         if item is None:
#             raise HttpError(404, "unknown content")
#         return item                      # any JSON value; see Request/Response below

import base64
import copy
import hashlib
import json
import os
import re
import select
import struct
import threading
import urllib.parse

# Host groups a route can name instead of a host name. The regional web API is one group because
# the app picks the host from the region ("https://web.tvapp.example" + ".ar/" and so on).
HOST_GROUPS = {
    "web": ["web.tvapp.example.ar", "web.tvapp.example.py", "web.tvapp.example.uy"],
    "jsons": ["jsons.tvapp.example"],
    "static": ["static.tvapp.example"],
    "retail": ["retail.tvapp.example"],
    "easylogin": ["easylogin.tvapp.example", "easylogin.app.example"],
    "packsactivation": ["packsactivation.tvapp.example"],
    "streaming": ["web.streaming.example"],
    "loggly": ["logs-01.loggly.com"],
    "ipapi": ["ip-api.com"],
    "ping": ["www.google.com"],
    "weather": ["musicapp.cabletv.example"],
    "images": ["static.media-cdn.example", "images.example", "static.tvstream.example",
               "static.media.example", "static.example", "static.tvapp.example"],
    "stream": ["stream.example"],
    "drm": ["wv-client.streaming.example", "wv-client.prepro.streaming.example",
            "wv-client.drm-provider.example", "wv-client.prepro.drm-provider.example",
            "drm.example", "drm-prepro.example"],
}

# Web hosts end in the region's extension; Request.region reads it from the host.
REGIONS = {"ar": "AR", "py": "PY", "uy": "UY"}


def deep_merge(base, override):
    """base with override laid over it: objects are merged key by key, anything else replaced."""
    if not (isinstance(base, dict) and isinstance(override, dict)):
        return copy.deepcopy(override)
    out = copy.deepcopy(base)
    for key, value in override.items():
        out[key] = deep_merge(out[key], value) if key in out else copy.deepcopy(value)
    return out


class HttpError(Exception):
    """Raised by a handler to answer with an error status. body is a message or any JSON value."""

    def __init__(self, status, body=None, headers=None):
        super().__init__(status, body)
        self.status = status
        if body is None or isinstance(body, str):
            body = {"status": status, "error": body or _REASONS.get(status, "error")}
        self.body = body
        self.headers = headers or {}


_REASONS = {400: "bad request", 401: "unauthorized", 403: "forbidden", 404: "not found",
            405: "method not allowed", 409: "conflict", 500: "server error"}


class Response:
    """What a handler returns when a bare JSON value is not enough (status, headers, raw bytes).

    A handler may also return: any other value, sent as JSON with status 200 (a str becomes a JSON
    string, e.g. "AR" is sent as "AR" with the quotes, which is what Gson reads into a String);
    or None, sent as 204 with no body.
    """

    def __init__(self, status=200, body=b"", content_type="application/json; charset=utf-8",
                 headers=None):
        self.status = status
        self.body = body if isinstance(body, bytes) else body.encode("utf-8")
        self.content_type = content_type
        self.headers = headers or {}

    @staticmethod
    def json(value, status=200, headers=None):
        return Response(status, json.dumps(value, ensure_ascii=False), headers=headers)

    @staticmethod
    def text(text, status=200, content_type="text/plain; charset=utf-8"):
        return Response(status, text, content_type)


class Request:
    """One HTTP request as the handlers see it.

    method (upper case; HEAD is routed as GET), scheme ("http"/"https"), host (lower case, no
    port), path (decoded), query (dict of lists), params (from the route's {placeholders}),
    headers (case-insensitive), body (bytes), client_ip.
    """

    def __init__(self, method, scheme, host, target, headers, body, client_ip, handler=None):
        self.method = method
        self.scheme = scheme
        self.host = host
        parts = urllib.parse.urlsplit(target)
        self.raw_path = parts.path or "/"
        self.path = urllib.parse.unquote(self.raw_path)
        self.query_string = parts.query
        self.query = urllib.parse.parse_qs(parts.query, keep_blank_values=True)
        self.headers = headers
        self.body = body
        self.client_ip = client_ip
        self.params = {}
        self.upgraded = False
        self._handler = handler

    def arg(self, name, default=None):
        """First value of a query parameter, or default."""
        values = self.args(name)
        return values[0] if values else default

    def args(self, name):
        """Every value of a query parameter; 'a=1&a=2', 'a[]=1&a[]=2' and 'a=1,2' all give [1, 2]."""
        values = self.query.get(name, []) + self.query.get(name + "[]", [])
        out = []
        for value in values:
            out.extend(v for v in value.split(",") if v != "")
        return out

    def header(self, name, default=None):
        value = self.headers.get(name)
        return default if value is None else value

    def json(self, default=None):
        """The body parsed as JSON; an empty body gives default, a malformed one answers 400."""
        if not self.body:
            return default
        try:
            return json.loads(self.body.decode("utf-8"))
        except (ValueError, UnicodeDecodeError):
            raise HttpError(400, "body is not JSON")

    @property
    def region(self):
        """'AR', 'PY' or 'UY' for the regional web hosts, else None."""
        for group_host in HOST_GROUPS["web"]:
            if self.host == group_host:
                return REGIONS.get(self.host.rsplit(".", 1)[-1])
        return None

    @property
    def is_websocket(self):
        return (self.header("Upgrade", "").lower() == "websocket"
                and "upgrade" in self.header("Connection", "").lower())

    def websocket(self):
        """Answers the upgrade and returns a WebSocket on this connection. The handler then talks
        on it and returns; the connection closes after. Use on routes declared with lock=False."""
        key = self.header("Sec-WebSocket-Key")
        if not self.is_websocket or not key:
            raise HttpError(400, "not a WebSocket upgrade")
        accept = base64.b64encode(hashlib.sha1(
            (key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest()).decode()
        h = self._handler
        h.send_response(101, "Switching Protocols")
        h.send_header("Upgrade", "websocket")
        h.send_header("Connection", "Upgrade")
        h.send_header("Sec-WebSocket-Accept", accept)
        h.end_headers()
        h.wfile.flush()
        h.close_connection = True
        self.upgraded = True
        return WebSocket(h.connection, h.wfile)


class WebSocket:
    """Server side of RFC 6455, text and binary messages. Pings are answered inside recv()."""

    def __init__(self, sock, wfile):
        self.sock = sock
        self.wfile = wfile
        self.closed = False
        self._send_lock = threading.Lock()

    def _read_exact(self, n):
        data = b""
        while len(data) < n:
            # One TLS connection must not be read and written from two threads at once: a send
            # while a read waited made the read see an EOF (and the session end without a close
            # frame). So wait for bytes without reading, then read holding the send lock. (The
            # client sends nothing before the 101, so the handler's rfile holds no frame bytes.)
            if not getattr(self.sock, "pending", int)():
                select.select([self.sock], [], [])
            with self._send_lock:
                chunk = self.sock.recv(n - len(data))
            if not chunk:
                raise EOFError
            data += chunk
        return data

    def _send_frame(self, opcode, payload):
        header = bytes([0x80 | opcode])
        n = len(payload)
        if n < 126:
            header += bytes([n])
        elif n < 65536:
            header += bytes([126]) + struct.pack("!H", n)
        else:
            header += bytes([127]) + struct.pack("!Q", n)
        with self._send_lock:
            self.wfile.write(header + payload)
            self.wfile.flush()

    def send(self, message):
        """Sends a str as a text message; a dict or list is sent as JSON text."""
        if isinstance(message, (dict, list)):
            message = json.dumps(message, ensure_ascii=False)
        if isinstance(message, str):
            self._send_frame(0x1, message.encode("utf-8"))
        else:
            self._send_frame(0x2, bytes(message))

    def recv(self):
        """Next message (str for text, bytes for binary), or None once the peer has closed."""
        buffer, kind = b"", None
        try:
            while True:
                b1, b2 = self._read_exact(2)
                opcode, final = b1 & 0x0F, b1 & 0x80
                n = b2 & 0x7F
                if n == 126:
                    n = struct.unpack("!H", self._read_exact(2))[0]
                elif n == 127:
                    n = struct.unpack("!Q", self._read_exact(8))[0]
                mask = self._read_exact(4) if b2 & 0x80 else b"\0\0\0\0"
                payload = bytes(c ^ mask[i % 4] for i, c in enumerate(self._read_exact(n)))
                if opcode == 0x8:
                    if not self.closed:
                        self.close()
                    return None
                if opcode == 0x9:
                    self._send_frame(0xA, payload)
                    continue
                if opcode == 0xA:
                    continue
                if opcode in (0x1, 0x2):
                    kind = opcode
                buffer += payload
                if final:
                    return buffer.decode("utf-8") if kind == 0x1 else buffer
        except (EOFError, OSError, ValueError):
            self.closed = True
            return None

    def close(self, code=1000):
        if self.closed:
            return
        self.closed = True
        try:
            self._send_frame(0x8, struct.pack("!H", code))
        except OSError:
            pass


class Route:
    def __init__(self, method, hosts, pattern, text, fn, lock, fallback):
        self.method = method
        self.fallback = fallback
        self.hosts = hosts          # frozenset of host names, or None for any host
        self.pattern = pattern
        self.text = text
        self.fn = fn
        self.lock = lock
        self.part = "server" if fn.__module__ == "__main__" else fn.__module__.rsplit(".", 1)[-1]


ROUTES = []


def _hosts(spec):
    if spec == "*":
        return None
    names = [spec] if isinstance(spec, str) else list(spec)
    out = set()
    for name in names:
        out.update(HOST_GROUPS.get(name, [name]))
    return frozenset(h.lower() for h in out)


def _compile(path):
    # "{name}" matches one path segment, "{name:path}" the rest of the path.
    regex, pos = "", 0
    for m in re.finditer(r"\{(\w+)(:path)?\}", path):
        regex += re.escape(path[pos:m.start()])
        regex += "(?P<%s>%s)" % (m.group(1), ".+" if m.group(2) else "[^/]+")
        pos = m.end()
    return re.compile(regex + re.escape(path[pos:]) + r"\Z")


def route(method, host, path, lock=True, fallback=False):
    """Registers a handler for METHOD on host (a group of HOST_GROUPS, a host name, a list of
    them, or "*") and path (leading "/", "{name}" placeholders). The handler gets a Request and
    runs holding state.lock unless lock=False (for WebSocket sessions). A fallback route answers
    only when no part module's handle() function did (see server.py)."""

    def register(fn):
        ROUTES.append(Route(method.upper(), _hosts(host), _compile(path), path, fn, lock, fallback))
        return fn

    return register


def find_route(method, host, path, fallback=False):
    """(route, params), or (None, status) with 404 (no such path) or 405 (other method)."""
    method = "GET" if method == "HEAD" else method
    path_matched = False
    for r in ROUTES:
        if r.fallback != fallback:
            continue
        if r.hosts is not None and host not in r.hosts:
            continue
        m = r.pattern.match(path)
        if not m:
            continue
        if r.method == method:
            return r, m.groupdict()
        path_matched = True
    return None, 405 if path_matched else 404


class State:
    """The server's data and mutable state.

    data(name): the contents of data/<name>.json (or what a test put in its place with
    PATCH /_stub/data/<name>). Treat it as read-only.
    store: a dict for mutable state (events, stored profiles, ...), saved to --state-dir when set.
    seeded(name, data_name, build): store[name], built on first use from a copy of data(data_name)
    (through build(copy) if given) - the way to keep mutable tables seeded from data files.
    """

    def __init__(self, data_dir, state_dir=None):
        self.data_dir = data_dir
        self.state_dir = state_dir
        self.lock = threading.RLock()
        self.overrides = {}
        self.store = {}
        self._files = {}
        self.load_files()
        if state_dir:
            os.makedirs(state_dir, exist_ok=True)
            path = os.path.join(state_dir, "state.json")
            if os.path.exists(path):
                with open(path, encoding="utf-8") as f:
                    saved = json.load(f)
                self.overrides = saved.get("overrides", {})
                self.store = saved.get("store", {})

    def load_files(self):
        files = {}
        for name in sorted(os.listdir(self.data_dir)):
            if name.endswith(".json"):
                with open(os.path.join(self.data_dir, name), encoding="utf-8") as f:
                    try:
                        files[name[:-5]] = json.load(f)
                    except ValueError as e:
                        raise SystemExit("data/%s: %s" % (name, e))
        self._files = files

    def data(self, name, default=None):
        if name in self.overrides:
            return self.overrides[name]
        return self._files.get(name, default)

    def set_data(self, name, value):
        self.overrides[name] = value

    def drop_data(self, name):
        self.overrides.pop(name, None)

    def seeded(self, name, data_name=None, build=None):
        if name not in self.store:
            value = copy.deepcopy(self.data(data_name or name))
            self.store[name] = build(value) if build else value
        return self.store[name]

    def reset(self):
        """Back to the data files: drops test overrides and every mutable table."""
        self.load_files()
        self.overrides = {}
        self.store = {}

    def save(self):
        if not self.state_dir:
            return
        path = os.path.join(self.state_dir, "state.json")
        tmp = path + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump({"overrides": self.overrides, "store": self.store}, f, ensure_ascii=False)
        os.replace(tmp, path)


# Set by server.py before the route modules are imported.
state = None
