#!/bin/sh
# Stands in for: taking the product's backend down. Stops the backend stand-in that start.sh
# started (by the pid in stubs/backend/.run/server.pid) and waits until it is gone.
set -eu
run="$(cd "$(dirname "$0")" && pwd)/.run"
[ -f "$run/server.pid" ] || { echo "backend stand-in not running (no pid file)"; exit 0; }
pid=$(cat "$run/server.pid")
if kill -0 "$pid" 2>/dev/null; then
    kill -TERM "$pid"
    i=0
    while kill -0 "$pid" 2>/dev/null && [ $i -lt 50 ]; do sleep 0.1; i=$((i + 1)); done
    kill -0 "$pid" 2>/dev/null && kill -KILL "$pid"
    echo "backend stand-in stopped (pid $pid)"
else
    echo "backend stand-in was not running (stale pid $pid)"
fi
rm -f "$run/server.pid"
