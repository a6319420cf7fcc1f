#!/usr/bin/env python3
"""Copies src/main/java into the build's source folder, less the first-commit files that excluded-sources.txt
still lists (a line is a path under src/main/java, or a folder ending in /; '#' starts a comment)."""
import os, shutil, sys

repo, out = sys.argv[1:3]
java = os.path.join(repo, "src", "main", "java")
excluded = []
for line in open(os.path.join(repo, "excluded-sources.txt"), encoding="utf-8"):
    line = line.strip()
    if line and not line.startswith("#"):
        excluded.append(line)
files, dirs = {e for e in excluded if not e.endswith("/")}, tuple(e for e in excluded if e.endswith("/"))
shutil.rmtree(out, ignore_errors=True)
for root, _, names in os.walk(java):
    for name in names:
        rel = os.path.relpath(os.path.join(root, name), java)
        if rel in files or rel.startswith(dirs):
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(os.path.join(root, name), dst)
