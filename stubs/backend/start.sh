#!/bin/sh
# Stands in for: bringing the product's backend up. Starts the backend stand-in (server.py) in the
# background, unless one already answers, and returns once it answers on HTTPS; the certificates
# and the truststore exist by then. Arguments go to server.py (e.g. --state-dir DIR).
# Log: stubs/backend/.run/server.log; pid: stubs/backend/.run/server.pid; stop with stop.sh.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
run="$here/.run"
mkdir -p "$run"

health() {
    python3 - "$run/ca.crt" <<'PY' 2>/dev/null
import http.client, socket, ssl, sys
ctx = ssl.create_default_context(cafile=sys.argv[1])
c = http.client.HTTPSConnection("web.tvapp.example.ar", 443, timeout=2, context=ctx)
c.sock = ctx.wrap_socket(socket.create_connection(("127.0.0.1", 443), timeout=2),
                         server_hostname="web.tvapp.example.ar")
c.request("GET", "/_stub/health")
sys.exit(0 if c.getresponse().status == 200 else 1)
PY
}

exec 9>"$run/start.lock"
flock 9
if [ -f "$run/ca.crt" ] && health; then
    echo "backend stand-in already running (pid $(cat "$run/server.pid" 2>/dev/null || echo '?'))"
    exit 0
fi
if python3 -c 'import socket,sys; socket.create_connection(("127.0.0.1", 443), timeout=1)' 2>/dev/null; then
    echo "port 443 is held by another backend stand-in (another checkout's): run this build in a network" >&2
    echo "namespace of its own, e.g. unshare -n sh -c 'ip link set lo up && mvn -B -o test'" >&2
    exit 1
fi
: > "$run/server.log"
nohup python3 -u "$here/server.py" "$@" >>"$run/server.log" 2>&1 </dev/null 9>&- &
pid=$!
echo "$pid" > "$run/server.pid"
i=0
while [ $i -lt 300 ]; do
    if ! kill -0 "$pid" 2>/dev/null; then
        echo "backend stand-in failed to start; log follows:" >&2
        cat "$run/server.log" >&2
        rm -f "$run/server.pid"
        exit 1
    fi
    if grep -q "backend stand-in ready" "$run/server.log" && health; then
        grep "backend stand-in ready" "$run/server.log"
        exit 0
    fi
    sleep 0.1
    i=$((i + 1))
done
echo "backend stand-in did not answer within 30 s; log: $run/server.log" >&2
exit 1
