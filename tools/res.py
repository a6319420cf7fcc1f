#!/usr/bin/env python3
"""The resource step: Debian's aapt (its aapt2, which can pin ids of any type) compiles src/main/res (and every AAR's res/) against Debian's framework-res.apk.

usage: res.py <repo> <aars dir> <target dir>

It writes <target>/resources.ap_ (the resource table, manifest and assets that Robolectric reads, named in
<target>/generated-test-resources/com/android/tools/test_config.properties) and the R classes into
<target>/generated-sources/r: the app's R in full, the same for the playback packages
whose code imports their own R (subtitle, common, content, player), and each
library package's R with the names of its own R.txt. R.java files already in src/main/java stay as they are:
their ids are pinned with aapt2's --stable-ids, and no R is generated for their packages.

This aapt2 (Android 10's) rejects some newer syntax in the library resources, so each library res/ is first copied and rewritten:
macros inlined, <id> written as <item type="id">, formats dropped from android: attrs, fraction dimens written
as items, forward @id references declared, attrs that an earlier library already defined dropped, and folders
for APIs above the framework's (29) left out. android:lStar (API 31) is dropped from the styleables; the
generated androidx.core R still names ColorStateListItem_android_lStar, pointing at the library's own lStar.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29
APP = "ar.com.valrorel.androidtv"
APP_COPIES = ["ar.com.valrorel.playback.subtitle", "ar.com.valrorel.playback.common", "ar.com.valrorel.playback.content",
              "ar.com.valrorel.playback.player"]
# The player's component packages that import their own R (popup, emissions, episodes).
APP_COPIES += ["ar.com.valrorel.playback.playerComponent.popup", "ar.com.valrorel.playerComponent.emissions",
               "ar.com.valrorel.playerComponent.episodes"]

repo, aars, target = sys.argv[1:4]
main = os.path.join(repo, "src", "main")
work = os.path.join(target, "res-work")
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(work)
os.makedirs(gen)

QUAL_V = re.compile(r"-v(\d+)$")


def tree_r_files():
    """The R.java files checked in under src/main/java: package -> {(type, name): id}."""
    found = {}
    for root, _, files in os.walk(os.path.join(main, "java")):
        if "R.java" in files:
            text = open(os.path.join(root, "R.java"), encoding="utf-8").read()
            pkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
            ids, kind = {}, None
            for line in text.splitlines():
                m = re.match(r"\s*public static final class (\w+)", line)
                if m:
                    kind = m.group(1)
                    continue
                m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
                if m and kind != "styleable":
                    ids[(kind, m.group(1))] = int(m.group(2), 0)
            found[pkg] = ids
    return found


def sanitize(name, res, out, seen_attrs, macros):
    ids = set()
    for d in sorted(os.listdir(res)):
        m = QUAL_V.search(d)
        if m and int(m.group(1)) > FRAMEWORK_API:
            continue
        os.makedirs(os.path.join(out, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, f)
            dst = os.path.join(out, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            if d.startswith("values"):
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[mm.group(1)] = mm.group(2).strip()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)

                # top-level attrs (outside declare-styleable) that an earlier library already defined
                def drop_attr(mm):
                    attr = mm.group(1) or mm.group(2)
                    if attr.startswith("android:"):
                        return mm.group(0)
                    if attr in seen_attrs:
                        return ""
                    seen_attrs.add(attr)
                    return mm.group(0)
                parts = re.split(r"(<declare-styleable.*?</declare-styleable>)", text, flags=re.S)
                for i in range(0, len(parts), 2):
                    parts[i] = re.sub(r'<attr name="([^"]+)"[^>]*/>|<attr name="([^"]+)"[^>]*>.*?</attr>',
                                      drop_attr, parts[i], flags=re.S)
                text = "".join(parts)
            else:
                text = re.sub(r'android:lStar="[^"]*"', "", text)
            ids.update(re.findall(r'"@id/([\w.]+)"', text))
            open(dst, "w", encoding="utf-8").write(text)
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "zz_declared_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def inline_macros(dirs, macros):
    for out in dirs:
        for root, _, files in os.walk(out):
            for f in files:
                if f.endswith(".xml"):
                    p = os.path.join(root, f)
                    text = open(p, encoding="utf-8").read()
                    if "@macro/" in text:
                        for _ in range(5):
                            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                        open(p, "w", encoding="utf-8").write(text)


# 1. library resources, in a stable order, rewritten
libs = []
seen_attrs, macros = set(), {}
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, "res")
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(work, "libs", name)
        sanitize(name, res, out, seen_attrs, macros)
        libs.append(name)
inline_macros([os.path.join(work, "libs", n) for n in libs], macros)

# 2. the ids that the checked-in R.java files hold, pinned
tree_r = tree_r_files()
with open(os.path.join(work, "stable-ids.txt"), "w") as f:
    for pkg, ids in tree_r.items():
        for (t, n), v in ids.items():
            f.write(f"{APP}:{t}/{n} = 0x{v:08x}\n")

# 3. aapt2: compile each res folder, then link them over the framework
def compile_res(res, name):
    out = os.path.join(work, "flat", name + ".zip")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    r = subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], capture_output=True, text=True)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    return out


flats = [compile_res(os.path.join(work, "libs", n), n) for n in libs]
app_res = os.path.join(main, "res")
cmd = ["aapt2", "link", "--auto-add-overlay", "-I", FRAMEWORK, "--manifest", os.path.join(main, "AndroidManifest.xml"),
       "-o", os.path.join(target, "resources.ap_"), "--output-text-symbols", os.path.join(work, "R.txt"),
       "--stable-ids", os.path.join(work, "stable-ids.txt")]
for f in flats:
    cmd += ["-R", f]
if os.path.isdir(app_res):
    cmd += ["-R", compile_res(app_res, "app")]
if os.path.isdir(os.path.join(main, "assets")):
    cmd += ["-A", os.path.join(main, "assets")]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.exit(r.stdout + r.stderr)

# 4. R classes
symbols = {}  # (type, name) -> (java type, value text)
for line in open(os.path.join(work, "R.txt")):
    jt, t, n, v = line.rstrip("\n").split(" ", 3)
    symbols[(t, n)] = (jt, v)


def write_r(pkg, keys, final):
    by_type = {}
    for t, n in keys:
        by_type.setdefault(t, []).append(n)
    mod = "public static final " if final else "public static "
    out = [f"/* Generated by tools/res.py from aapt's symbols. */\npackage {pkg};\n\npublic final class R {{\n"]
    for t in sorted(by_type):
        out.append(f"  public static final class {t} {{\n")
        for n in sorted(by_type[t]):
            jt, v = symbols[(t, n)]
            out.append(f"    {mod}{jt} {n} = {'new int[]' if jt == 'int[]' else ''}{v};\n")
        out.append("  }\n")
    out.append("}\n")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("".join(out))


write_r(APP, symbols.keys(), True)
for pkg in APP_COPIES:
    if pkg not in tree_r:
        write_r(pkg, symbols.keys(), True)
lib_keys = {}
for name in sorted(os.listdir(aars)):
    rtxt = os.path.join(aars, name, "R.txt")
    manifest = os.path.join(aars, name, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest):
        continue
    pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
    if not pkg or pkg.group(1) in tree_r:
        continue
    keys = lib_keys.setdefault(pkg.group(1), set())
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            keys.add((parts[1], parts[2]))
for pkg, keys in lib_keys.items():
    if ("styleable", "ColorStateListItem_android_lStar") in keys:
        # the framework has no android:lStar: the index reads the slot of the library's own lStar attr
        symbols[("styleable", "ColorStateListItem_android_lStar")] = symbols[("styleable", "ColorStateListItem_lStar")]
    present = {k for k in keys if k in symbols}
    write_r(pkg, present, False)

# 5. Robolectric's view of the resources
props = os.path.join(target, "generated-test-resources", "com", "android", "tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write(f"android_resource_apk={os.path.abspath(os.path.join(target, 'resources.ap_'))}\n"
            f"android_merged_manifest={os.path.abspath(os.path.join(main, 'AndroidManifest.xml'))}\n"
            f"android_custom_package={APP}\n")
