#!/usr/bin/env python3
"""Unpacks each AAR that copy-dependencies left in <target>/aar-files: its files go to <target>/aars/<name>/
(res/, R.txt, AndroidManifest.xml are the resource step's input) and its classes.jar and libs/*.jar are
exploded into <target>/classes, which becomes this module's jar."""
import io, os, sys, zipfile

target = sys.argv[1]
src, aars, classes = (os.path.join(target, d) for d in ("aar-files", "aars", "classes"))
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(aars, name[:-4])
    stamp = os.path.join(dest, ".unpacked")
    if os.path.exists(stamp):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        for entry in aar.namelist():
            data = aar.read(entry)
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(data)) as jar:
                    for c in jar.namelist():
                        if c.endswith("/") or c == "META-INF/MANIFEST.MF":
                            continue
                        out = os.path.join(classes, c)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(jar.read(c))
            elif not entry.endswith("/"):
                out = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
    os.makedirs(dest, exist_ok=True)
    open(stamp, "w").close()
