"""A WebSocket (RFC 6455) for the backend stand-in's request handlers: the upgrade handshake and
text frames, enough for the easy-login socket. accept(handler) answers the upgrade of a
http.server request handler and gives (send, receive): send(text) writes a text frame, receive()
returns the next text message, or None once the socket is closed."""
import base64
import hashlib
import struct
import threading

GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"


def is_upgrade(headers):
    return headers.get("Upgrade", "").lower() == "websocket" and headers.get("Sec-WebSocket-Key")


def accept(handler):
    key = handler.headers["Sec-WebSocket-Key"]
    digest = base64.b64encode(hashlib.sha1((key + GUID).encode()).digest()).decode()
    handler.send_response(101, "Switching Protocols")
    handler.send_header("Upgrade", "websocket")
    handler.send_header("Connection", "Upgrade")
    handler.send_header("Sec-WebSocket-Accept", digest)
    handler.end_headers()
    handler.wfile.flush()
    handler.close_connection = True
    rfile, wfile, lock = handler.rfile, handler.wfile, threading.Lock()

    def write(opcode, payload):
        header = bytes([0x80 | opcode])
        if len(payload) < 126:
            header += bytes([len(payload)])
        elif len(payload) < 65536:
            header += bytes([126]) + struct.pack(">H", len(payload))
        else:
            header += bytes([127]) + struct.pack(">Q", len(payload))
        with lock:
            try:
                wfile.write(header + payload)
                wfile.flush()
            except OSError:
                pass

    def send(text):
        write(0x1, text.encode("utf-8"))

    def receive():
        message = b""
        while True:
            head = rfile.read(2)
            if len(head) < 2:
                return None
            opcode, length = head[0] & 0x0F, head[1] & 0x7F
            if length == 126:
                length = struct.unpack(">H", rfile.read(2))[0]
            elif length == 127:
                length = struct.unpack(">Q", rfile.read(8))[0]
            mask = rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
            payload = bytes(b ^ mask[i % 4] for i, b in enumerate(rfile.read(length)))
            if opcode == 0x8:  # close: answer it and end
                write(0x8, payload[:2])
                return None
            if opcode == 0x9:  # ping
                write(0xA, payload)
                continue
            if opcode in (0x0, 0x1, 0x2):
                message += payload
                if head[0] & 0x80:
                    return message.decode("utf-8", "replace")

    return send, receive
