#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

  classes AARS OUT RES   unpack classes.jar and libs/*.jar of every AAR in AARS into the class folder OUT,
                         and res/, R.txt and AndroidManifest.xml of each into RES/<aar>/
  sources ROOT LIST OUT  copy ROOT/src/main/java into OUT, less the files that LIST names (one path a line)
  res ROOT RES OUT       run Debian's aapt over the app's src/main/res and the AARs' res (RES), writing
                         OUT/r (R classes of the app's packages and of every library), OUT/resources.ap_
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# The app's R packages besides com.yy.evnelor (tv.athena.thirdparty.impl.google keeps its committed R).
APP_PACKAGES = ["com.yy.login", "com.yy.math.keyboard", "com.solbevio.player", "com.yy.evnelor.framework",
                "tv.athena.widget", "com.solbevio.doubtgo", "com.example.yyabtestsdk", "com.yy.evnelor.basesdk",
                "com.yy.evnelor.module.push", "com.yy.evnelor.web", "com.example.share", "com.yy.pushsvc.lock"]
# Merged first: a library before the libraries it depends on.
FIRST = ["com.google.android.material.material", "androidx.appcompat.appcompat"]
SKIPPED_PREFIXES = ("META-INF/MANIFEST.MF", "module-info.class")


def classes(aars, out, res):
    os.makedirs(out, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        lib = re.sub(r"-[0-9][^-]*(-[a-z0-9.]+)*\.aar$", "", name)
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with aar.open(entry) as data, zipfile.ZipFile(data) as jar:
                        for item in jar.infolist():
                            target = os.path.join(out, item.filename)
                            if item.is_dir() or item.filename.startswith(SKIPPED_PREFIXES) \
                                    or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", item.filename) or os.path.exists(target):
                                continue
                            jar.extract(item, out)
                elif entry.startswith(("res/", "assets/")) or entry in ("R.txt", "AndroidManifest.xml"):
                    if not entry.endswith("/"):
                        aar.extract(entry, os.path.join(res, lib))


def sources(root, listed, out):
    with open(listed, encoding="utf-8") as f:
        excluded = {line.strip() for line in f if line.strip()}
    wanted = set()
    for top, _, files in os.walk(os.path.join(root, "src", "main", "java")):
        for name in files:
            path = os.path.relpath(os.path.join(top, name), root)
            if path not in excluded:
                wanted.add(path)
                target = os.path.join(out, path)
                source = os.path.join(root, path)
                if not os.path.exists(target) or os.path.getmtime(target) != os.path.getmtime(source):
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    shutil.copy2(source, target)
    for top, _, files in os.walk(out):
        for name in files:
            if os.path.relpath(os.path.join(top, name), out) not in wanted:
                os.remove(os.path.join(top, name))


def fix_res(src, dst, navigation):
    """Copies a res folder into a form aapt v1 reads (see ../shared/NOTES.md section 8)."""
    for folder in sorted(os.listdir(src)):
        to = folder.replace("navigation", "xml", 1) if folder.startswith("navigation") else folder
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dst, to), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, to, name))
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("navigation"):
                navigation.add(name[:-4])
            text = text.replace("@navigation/", "@xml/")
            if folder.startswith("values"):
                text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
                text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", text)
                text = re.sub(r"(<attr\s+name=\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"\1", text)
            with open(os.path.join(dst, to, name), "w", encoding="utf-8") as f:
                f.write(text)


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(out, package, symbols, final):
    by_type = {}
    for (kind, name), (java, value) in sorted(symbols.items()):
        by_type.setdefault(kind, []).append((name, java, value))
    modifier = "public static final" if final else "public static"
    lines = ["/* Written by tools/android_build.py from aapt's symbols. */", f"package {package};", "",
             "public final class R {"]
    for kind, fields in sorted(by_type.items()):
        lines.append(f"  public static final class {kind} {{")
        for name, java, value in fields:
            value = value.replace("{", "new int[] {") if java == "int[]" else value
            lines.append(f"    {modifier} {java} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r"package=\"([^\"]+)\"", f.read()).group(1)


def res(root, libs, out):
    work = os.path.join(out, "res-work")
    shutil.rmtree(work, ignore_errors=True)
    navigation = set()
    dirs = []
    app_res = os.path.join(root, "src", "main", "res")
    if os.path.isdir(app_res):
        fix_res(app_res, os.path.join(work, "app"), navigation)
        dirs.append(os.path.join(work, "app"))
    names = sorted(os.listdir(libs), key=lambda n: (n not in FIRST, FIRST.index(n) if n in FIRST else 0, n))
    for name in names:
        if name.startswith("com.android.support.") or not os.path.isdir(os.path.join(libs, name, "res")):
            continue
        fix_res(os.path.join(libs, name, "res"), os.path.join(work, name), navigation)
        dirs.append(os.path.join(work, name))
    # Every id named anywhere, declared once, so that an @id/x before its @+id/x resolves.
    ids = set()
    for d in dirs:
        for top, _, files in os.walk(d):
            for name in files:
                if name.endswith(".xml"):
                    with open(os.path.join(top, name), encoding="utf-8") as f:
                        ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", f.read()))
    os.makedirs(os.path.join(work, "ids", "values"))
    with open(os.path.join(work, "ids", "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    gen = os.path.join(out, "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M",
               os.path.join(root, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK_RES,
               "-S", os.path.join(work, "ids")]
    for d in dirs:
        command += ["-S", d]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    for name in names:
        if os.path.isdir(os.path.join(libs, name, "assets")):
            command += ["-A", os.path.join(libs, name, "assets")]
    command += ["--extra-packages", ":".join(APP_PACKAGES), "-J", gen, "-F", os.path.join(out, "resources.ap_"),
                "--output-text-symbols", out]
    subprocess.run(command, check=True)
    merged = read_symbols(os.path.join(out, "R.txt"))
    nav_ids = {("navigation", n): merged[("xml", n)] for n in navigation if ("xml", n) in merged}
    for package in ["com.yy.evnelor"] + APP_PACKAGES:
        write_r(gen, package, {**merged, **nav_ids}, True)
    library = {}
    for name in names:
        r_txt = os.path.join(libs, name, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and os.path.exists(os.path.join(libs, name, "AndroidManifest.xml")):
            package = manifest_package(os.path.join(libs, name, "AndroidManifest.xml"))
            library.setdefault(package, set()).update(read_symbols(r_txt))
    for package, keys in library.items():
        if package in APP_PACKAGES or package == "com.yy.evnelor":
            continue
        known = {k: merged[k] for k in keys if k in merged}
        known.update({k: v for k, v in nav_ids.items() if k in keys})
        known.update({("navigation", k[1]): merged[("xml", k[1])] for k in keys
                      if k[0] == "navigation" and ("xml", k[1]) in merged})
        write_r(gen, package, known, False)


if __name__ == "__main__":
    if sys.argv[1] == "sources":
        sources(*sys.argv[2:5])
    elif sys.argv[1] == "classes":
        classes(*sys.argv[2:5])
    elif sys.argv[1] == "res":
        res(*sys.argv[2:5])
    else:
        sys.exit(__doc__)
