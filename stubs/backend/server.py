#!/usr/bin/env python3
# Stands in for: the product's backend - every host that the app's code names (the regional web API
# web.tvapp.example.{ar,py,uy}, the jsons/static/retail/easylogin/packsactivation hosts, the IP
# look-up, the log sinks, ...) - answering on this machine. It serves HTTPS on 127.0.0.1:443 and
# HTTP on 127.0.0.1:80, routing by Host header and path to the handlers of routes/<part>.py, and a
# SOCKS responder on 127.0.0.1:1080 for raw sockets (socks.py). Answers are computed from the files
# in data/ and from the request; mutable state lives in memory (and in --state-dir when given).
#
# Usage: python3 stubs/backend/server.py [--state-dir DIR] [--data-dir DIR] [--quiet]
# It prints one "backend stand-in ready: ..." line when it listens and stays in the foreground.
# start.sh / stop.sh run it in the background. NOTES.md has the JVM flags and the routes.

import argparse
import importlib
import json
import os
import signal
import socket
import socketserver
import ssl
import sys
import threading
import time
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

BASE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, BASE)

import framework  # noqa: E402
import socks  # noqa: E402
import tls  # noqa: E402
from framework import HttpError, Request, Response, find_route, route  # noqa: E402

SERVER = {"started": time.time(), "quiet": False, "socks": None, "parts": []}


def to_response(result):
    if isinstance(result, Response):
        return result
    if result is None:
        return Response(204, b"")
    return Response.json(result)


def run_route(found, params, req):
    state = framework.state
    req.params = params
    if not found.lock:
        return found.fn(req)
    with state.lock:
        result = found.fn(req)
        if req.method not in ("GET", "HEAD"):
            state.save()
        return result


def from_part(result):
    """A part module's answer: (status, JSON value) or (status, bytes, content type)."""
    status, value = result[0], result[1]
    if len(result) > 2:
        return Response(status, value, result[2])
    if value is None:
        return Response(status, b"")
    if isinstance(value, bytes):
        return Response(status, value, "application/octet-stream")
    return Response.json(value, status)


def answer(req):
    """(part, Response) for a request. Order: the @route handlers; then, for a WebSocket upgrade,
    the parts' socket functions; then each part module's handle() in module-name order (the first
    answer that is not None wins); then the @route(fallback=True) handlers; else 404/405."""
    found, params = find_route(req.method, req.host, req.path)
    if found:
        result = run_route(found, params, req)
        return found.part, None if req.upgraded else to_response(result)
    method_clash = params == 405
    if req.is_websocket:
        for name, accepts, session in PART_SOCKETS:
            if accepts(req.host, req.raw_path):
                ws = req.websocket()
                try:
                    session(ws.send, ws.recv)
                    ws.close()
                except Exception:
                    traceback.print_exc()
                    ws.close(1011)
                return name, None
    for name, handle in PART_HANDLERS:
        target = req.raw_path + ("?" + req.query_string if req.query_string else "")
        method = "GET" if req.method == "HEAD" else req.method
        result = handle(method, req.host, target, req.headers, req.body)
        if result is not None:
            return name, from_part(result)
    found, params = find_route(req.method, req.host, req.path, fallback=True)
    if found:
        result = run_route(found, params, req)
        return found.part, None if req.upgraded else to_response(result)
    status = 405 if method_clash or params == 405 else 404
    raise HttpError(status, {"status": status, "error": _NOT_ROUTED[status], "host": req.host,
                             "path": req.path})


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "tvapp-backend-stand-in"
    timeout = 30  # idle keep-alive connections are closed after this many seconds

    def setup(self):
        if isinstance(self.request, ssl.SSLSocket):
            self.request.settimeout(15)
            self.request.do_handshake()
        super().setup()

    def log_message(self, fmt, *args):
        pass

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return body
                body += self.rfile.read(size)
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def dispatch(self):
        host = (self.headers.get("Host") or "").strip().lower()
        host = host.rsplit(":", 1)[0] if host.count(":") == 1 else host
        body = self.read_body()
        req = Request(self.command, self.server.scheme, host, self.path, self.headers, body,
                      self.client_address[0], self)
        part = None
        try:
            part, resp = answer(req)
        except HttpError as e:
            resp = Response.json(e.body, e.status, e.headers)
        except Exception:
            traceback.print_exc()
            resp = Response.json({"status": 500, "error": "stand-in handler failed"}, 500)
        status = 101 if req.upgraded else resp.status
        if not SERVER["quiet"] or part is None:
            print("%s %s://%s%s%s -> %d%s" % (req.method, req.scheme, host, req.path,
                                              "?" + req.query_string if req.query_string else "",
                                              status, " [%s]" % part if part else " (no route)"),
                  flush=True)
        if req.upgraded:
            return
        self.send_response(resp.status)
        if resp.status != 204:
            self.send_header("Content-Type", resp.content_type)
            self.send_header("Content-Length", str(len(resp.body)))
        for k, v in resp.headers.items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD" and resp.status != 204:
            self.wfile.write(resp.body)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = do_OPTIONS = dispatch


_NOT_ROUTED = {404: "no route for this host and path", 405: "method not allowed here"}


class Server(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True

    def __init__(self, address, scheme, tls_context=None):
        self.scheme = scheme
        self.tls_context = tls_context
        super().__init__(address, Handler)

    def server_bind(self):
        # HTTPServer.server_bind would look the address up (getfqdn); no name look-ups here.
        socketserver.TCPServer.server_bind(self)
        self.server_name, self.server_port = self.server_address[:2]

    def get_request(self):
        sock, addr = self.socket.accept()
        if self.tls_context:
            # The handshake runs in the connection's own thread (Handler.setup).
            sock = self.tls_context.wrap_socket(sock, server_side=True,
                                                do_handshake_on_connect=False)
        return sock, addr

    def handle_error(self, request, client_address):
        kind, value = sys.exc_info()[:2]
        if kind is not None and issubclass(kind, OSError):  # TLS and socket errors: one line
            if not SERVER["quiet"]:
                print("connection from %s: %s" % (client_address[0], value), file=sys.stderr)
            return
        super().handle_error(request, client_address)


# ---- the stand-in's own paths, on every host: for start.sh, tests and developers ----

@route("GET", "*", "/_stub/health")
def health(req):
    return {"status": "ok", "pid": os.getpid(), "started": SERVER["started"],
            "parts": SERVER["parts"], "routes": len(framework.ROUTES), "host": req.host}


@route("PATCH", "*", "/_stub/data/{name}")
def data_patch(req):
    """A test lays a JSON object over data/<name>.json in memory (objects merged key by key)."""
    value = req.json()
    if not isinstance(value, dict):
        raise HttpError(400, "JSON object required")
    merged = framework.deep_merge(framework.state.data(req.params["name"], {}), value)
    framework.state.set_data(req.params["name"], merged)
    return merged


@route("DELETE", "*", "/_stub/data/{name}")
def data_delete(req):
    framework.state.drop_data(req.params["name"])
    return None


@route("POST", "*", "/_stub/reset")
def reset(req):
    """Back to the data files: drops what tests put in place and all stored state."""
    framework.state.reset()
    for module in list(sys.modules.values()):
        if getattr(module, "__name__", "").startswith("routes.") and callable(getattr(module, "reset", None)):
            module.reset()
    return {"status": "reset"}


# Part modules may also answer through functions instead of @route (the convention that the
# account, browse, live TV and shell parts use):
#   handle(method, host, path_with_query, headers, body) -> None (not mine) or (status, JSON value)
#       or (status, bytes, content type);
#   is_<name>_socket(host, path) -> bool, with <name>_socket(send, receive): a WebSocket session,
#       send(text) and receive() -> text, or None once closed.
PART_HANDLERS = []
PART_SOCKETS = []


def load_parts():
    folder = os.path.join(BASE, "routes")
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".py") or name.startswith("_"):
            continue
        name = name[:-3]
        before = len(framework.ROUTES)
        module = importlib.import_module("routes." + name)
        serves = len(framework.ROUTES) > before
        if callable(getattr(module, "handle", None)):
            PART_HANDLERS.append((name, module.handle))
            serves = True
        for attr in sorted(dir(module)):
            if attr.startswith("is_") and attr.endswith("_socket"):
                session = getattr(module, attr[3:], None)
                if callable(getattr(module, attr)) and callable(session):
                    PART_SOCKETS.append((name, getattr(module, attr), session))
        if serves:
            SERVER["parts"].append(name)


def main():
    p = argparse.ArgumentParser(description="Backend stand-in of the TV app.")
    p.add_argument("--state-dir", help="keep mutable state in DIR/state.json across restarts")
    p.add_argument("--data-dir", default=os.path.join(BASE, "data"))
    p.add_argument("--run-dir", default=os.path.join(BASE, ".run"),
                   help="certificates and truststore (made at first start)")
    p.add_argument("--hosts-file", default=os.path.join(BASE, "hosts"))
    p.add_argument("--bind", default="127.0.0.1")
    p.add_argument("--https-port", type=int, default=443)
    p.add_argument("--http-port", type=int, default=80)
    p.add_argument("--socks-port", type=int, default=1080, help="0 turns the responder off")
    p.add_argument("--quiet", action="store_true", help="log only requests without a route")
    args = p.parse_args()
    SERVER["quiet"] = args.quiet

    hosts = tls.read_hosts_file(args.hosts_file)
    missing = sorted({h for names in framework.HOST_GROUPS.values() for h in names} - set(hosts))
    if missing:
        print("warning: not in %s: %s" % (args.hosts_file, " ".join(missing)), file=sys.stderr)
    cert, key = tls.ensure(args.run_dir, hosts)
    # The hosts file plus this machine's own name, for JVMs that call InetAddress.getLocalHost()
    # (which fails when jdk.net.hosts.file does not list the machine's name).
    with open(args.hosts_file, encoding="utf-8") as f:
        listed = f.read()
    with open(os.path.join(args.run_dir, "hosts"), "w", encoding="utf-8") as f:
        f.write(listed.rstrip("\n") + "\n\n# this machine\n127.0.0.1 %s\n" % socket.gethostname())

    framework.state = framework.State(args.data_dir, args.state_dir)
    load_parts()

    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    context.set_alpn_protocols(["http/1.1"])

    servers = []
    try:
        servers.append(Server((args.bind, args.https_port), "https", context))
        servers.append(Server((args.bind, args.http_port), "http"))
        if args.socks_port:
            ports = [args.https_port, args.http_port]
            SERVER["socks"] = socks.SocksServer((args.bind, args.socks_port), framework.state,
                                                hosts, ports, args.bind)
            servers.append(SERVER["socks"])
    except OSError as e:
        raise SystemExit("cannot listen: %s" % e)
    for s in servers:
        threading.Thread(target=s.serve_forever, daemon=True).start()

    def stop(signum, frame):
        raise SystemExit(0)

    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    socks_text = ("socks5://%s:%d" % (args.bind, args.socks_port)) if args.socks_port else "socks off"
    print("backend stand-in ready: https://%s:%d http://%s:%d %s parts=%s routes=%d pid=%d"
          % (args.bind, args.https_port, args.bind, args.http_port, socks_text,
             ",".join(SERVER["parts"]), len(framework.ROUTES), os.getpid()), flush=True)
    try:
        while True:
            signal.pause()
    finally:
        for s in servers:
            s.server_close()


if __name__ == "__main__":
    main()
