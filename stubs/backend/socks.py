# Stands in for: the open internet as seen by raw TCP sockets. The JVM runs with
# -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=1080, so a plain java.net.Socket to a non-loopback
# address (the connectivity probe of base/utils/ConnectivityCheck.kt connects to 8.8.8.8:53) comes
# here instead of leaving the machine. This SOCKS5/SOCKS4(a) responder, per CONNECT:
#   - a probe target of data/network.json ("probe_targets", e.g. "8.8.8.8:53") while "online" is
#     true: answers success and closes (the probe only needs the connect to succeed);
#   - a host name of the hosts file, or a loopback address, on a port this server serves: forwards
#     the connection to that port on the server's own address;
#   - anything else: refuses, and says so on stderr. Nothing is ever connected off this machine.
# While "online" is false, a forwarded connection made online closes when the app next sends on it.

import ipaddress
import select
import socket
import socketserver
import struct
import sys


class SocksServer(socketserver.ThreadingTCPServer):
    daemon_threads = True
    allow_reuse_address = True

    def __init__(self, address, state, known_hosts, served_ports, forward_host):
        self.state = state
        self.known_hosts = set(known_hosts)
        self.served_ports = set(served_ports)
        self.forward_host = forward_host
        super().__init__(address, SocksHandler)

    def decide(self, host, port):
        """("probe", None), ("forward", port) or ("refuse", reason)."""
        net = self.state.data("network", {}) or {}
        target = "%s:%d" % (host, port)
        if target in net.get("probe_targets", []):
            if net.get("online", True):
                return "probe", None
            return "refuse", "offline (data/network.json)"
        try:
            local = ipaddress.ip_address(host).is_loopback
        except ValueError:
            local = host.lower() in self.known_hosts
        if local and port in self.served_ports:
            return "forward", port
        return "refuse", "not served here"

    def record(self, version, host, port, decision, detail):
        if decision == "refuse":
            print("socks: refused %s:%d (%s)" % (host, port, detail), file=sys.stderr, flush=True)


def _read(sock, n):
    data = b""
    while len(data) < n:
        chunk = sock.recv(n - len(data))
        if not chunk:
            raise EOFError
        data += chunk
    return data


def _read_until_nul(sock):
    data = b""
    while True:
        c = _read(sock, 1)
        if c == b"\0":
            return data
        data += c
        if len(data) > 255:
            raise ValueError("field too long")


class SocksHandler(socketserver.BaseRequestHandler):
    def handle(self):
        sock = self.request
        sock.settimeout(30)
        try:
            version = _read(sock, 1)[0]
            if version == 5:
                self.socks5(sock)
            elif version == 4:
                self.socks4(sock)
        except (EOFError, OSError, ValueError):
            pass

    def socks5(self, sock):
        methods = _read(sock, _read(sock, 1)[0])
        if 0 not in methods:
            sock.sendall(b"\x05\xff")
            return
        sock.sendall(b"\x05\x00")
        ver, cmd, _, atyp = _read(sock, 4)
        if atyp == 1:
            host = socket.inet_ntop(socket.AF_INET, _read(sock, 4))
        elif atyp == 3:
            host = _read(sock, _read(sock, 1)[0]).decode("idna")
        elif atyp == 4:
            host = socket.inet_ntop(socket.AF_INET6, _read(sock, 16))
        else:
            sock.sendall(b"\x05\x08\x00\x01" + b"\0" * 6)
            return
        port = struct.unpack("!H", _read(sock, 2))[0]
        if cmd != 1:
            self.server.record(5, host, port, "refuse", "only CONNECT")
            sock.sendall(b"\x05\x07\x00\x01" + b"\0" * 6)
            return
        decision, detail = self.server.decide(host, port)
        bound = socket.inet_aton("127.0.0.1") + struct.pack("!H", self.server.server_address[1])
        if decision == "refuse":
            self.server.record(5, host, port, decision, detail)
            sock.sendall(b"\x05\x02\x00\x01" + bound)
            return
        self.connect(sock, 5, host, port, decision, detail,
                     ok=b"\x05\x00\x00\x01" + bound, fail=b"\x05\x05\x00\x01" + bound)

    def socks4(self, sock):
        cmd = _read(sock, 1)[0]
        port = struct.unpack("!H", _read(sock, 2))[0]
        ip = _read(sock, 4)
        _read_until_nul(sock)  # user id
        host = socket.inet_ntoa(ip)
        if ip[:3] == b"\0\0\0" and ip[3] != 0:  # SOCKS4a: the host name follows
            host = _read_until_nul(sock).decode("idna")
        bound = struct.pack("!H", self.server.server_address[1]) + socket.inet_aton("127.0.0.1")
        if cmd != 1:
            self.server.record(4, host, port, "refuse", "only CONNECT")
            sock.sendall(b"\x00\x5b" + bound)
            return
        decision, detail = self.server.decide(host, port)
        if decision == "refuse":
            self.server.record(4, host, port, decision, detail)
            sock.sendall(b"\x00\x5b" + bound)
            return
        self.connect(sock, 4, host, port, decision, detail,
                     ok=b"\x00\x5a" + bound, fail=b"\x00\x5b" + bound)

    def connect(self, sock, version, host, port, decision, detail, ok, fail):
        if decision == "probe":
            self.server.record(version, host, port, "probe", "answered here")
            sock.sendall(ok)
            return
        try:
            upstream = socket.create_connection((self.server.forward_host, detail), timeout=10)
        except OSError as e:
            self.server.record(version, host, port, "refuse", "forward failed: %s" % e)
            sock.sendall(fail)
            return
        self.server.record(version, host, port, "forward", "%s:%d" % (self.server.forward_host, detail))
        sock.sendall(ok)
        self.pipe(sock, upstream)

    def pipe(self, a, b):
        a.settimeout(None)
        b.settimeout(None)
        online = lambda: (self.server.state.data("network", {}) or {}).get("online", True)
        was_online = online()
        try:
            while True:
                ready, _, _ = select.select([a, b], [], [], 600)
                if not ready:
                    return
                for s in ready:
                    # A connection made online breaks when the network goes ("online" false).
                    if s is a and was_online and not online():
                        return
                    data = s.recv(65536)
                    if not data:
                        return
                    (b if s is a else a).sendall(data)
        except OSError:
            pass
        finally:
            b.close()
