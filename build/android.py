#!/usr/bin/env python3
"""The Android steps of the Maven build (no Android SDK or Gradle here).

  android.py aars AARS_DIR OUT_DIR CLASSES_DIR
      unpacks each AAR into OUT_DIR/<name>/ and its classes.jar and libs/*.jar into CLASSES_DIR.
  android.py sources ROOT OUT_DIR
      links src/main/java into OUT_DIR, less the files that build/left-out.txt names.
  android.py resources ROOT AAR_DIR TARGET ANDROID_ALL_JAR
      compiles and links the app's and the AARs' resources with Debian's aapt2 into
      TARGET/resources.ap_, and writes the R classes and the kotlinx.android.synthetic accessors
      into TARGET/generated-sources.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

AAPT = "/usr/bin/aapt"
AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dorraria.yuyi.im"
# Packages whose R is the app's R (the framework's and the stand-ins' that ship resources).
EXTRA_PACKAGES = ["com.dorraria.appframework2", "io.rong.imkit"]
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")
    return r.stdout


def aars(aars_dir, out_dir, classes_dir):
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aars_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(out_dir, name[:-4])
        if os.path.isdir(dest):
            continue
        with zipfile.ZipFile(os.path.join(aars_dir, name)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    keep = not entry.startswith("META-INF/") or entry.endswith(".kotlin_module") \
                        or entry.startswith("META-INF/services/")
                    if keep and not entry.endswith("/"):
                        z.extract(entry, classes_dir)


def sources(root, out_dir):
    listed = os.path.join(root, "build", "left-out.txt")
    left_out = set()
    if os.path.exists(listed):
        for line in open(listed, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(line)
    src = os.path.join(root, "src", "main", "java")
    if os.path.isdir(out_dir):
        shutil.rmtree(out_dir)
    for dirpath, _, files in os.walk(src):
        for f in files:
            path = os.path.join(dirpath, f)
            rel = os.path.relpath(path, root)
            if rel in left_out or not f.endswith((".kt", ".java")):
                continue
            dest = os.path.join(out_dir, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def attr_shim(work, android_all):
    """A resource apk (package 0x01) declaring each android.R.attr that the API-29 framework-res
    lacks, at the id android-all gives it, so that newer libraries' resources link."""
    shim = os.path.join(work, "attr-shim.apk")
    if os.path.exists(shim):
        return shim
    known = set(re.findall(r"attr(?:-private)?/(\w+)", run([AAPT2, "dump", "resources", FRAMEWORK])))
    javap = run(["javap", "-constants", "-cp", android_all, "android.R$attr"])
    res = os.path.join(work, "attr-shim", "res", "values")
    os.makedirs(res, exist_ok=True)
    attrs, public = [], []
    for name, value in re.findall(r"static final int (\w+) = (\d+);", javap):
        value = int(value)
        if name in known or (value >> 16) != 0x0101:
            continue
        known.add(name)
        attrs.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
        public.append(f'<public type="attr" name="{name}" id="0x{value:08x}"/>')
    with open(os.path.join(res, "attrs.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(attrs) + "\n</resources>\n")
    with open(os.path.join(res, "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    manifest = os.path.join(work, "attr-shim", "AndroidManifest.xml")
    with open(manifest, "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run([AAPT, "package", "-x", "-f", "-M", manifest, "-S", os.path.join(work, "attr-shim", "res"),
         "-I", FRAMEWORK, "-F", shim])
    return shim


def newer_api(dirname):
    m = re.search(r"-v(\d+)$", dirname)
    return m is not None and int(m.group(1)) >= 30


def compile_res(res_dir, out_dir, cache=True):
    if cache and os.path.isdir(out_dir):
        return out_dir
    if os.path.isdir(out_dir):
        shutil.rmtree(out_dir)
    os.makedirs(out_dir)
    files = []
    for sub in sorted(os.listdir(res_dir)):
        if newer_api(sub) or not os.path.isdir(os.path.join(res_dir, sub)):
            continue
        files += [os.path.join(res_dir, sub, f) for f in sorted(os.listdir(os.path.join(res_dir, sub)))]
    for i in range(0, len(files), 500):
        run([AAPT2, "compile", "-o", out_dir] + files[i:i + 500])
    return out_dir


def read_symbols(path):
    """R.txt rows: (java type, class, name, value)."""
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def write_r(package, rows, out_root):
    classes = {}
    for jtype, cls, name, value in rows:
        classes.setdefault(cls, []).append((jtype, name, value))
    lines = [f"package {package};", "", "public final class R {"]
    for cls in sorted(classes):
        lines.append(f"  public static final class {cls} {{")
        for jtype, name, value in classes[cls]:
            if jtype == "int[]":
                value = "{ " + value.strip("{} ") + " }" if value.strip("{} ") else "{ }"
            lines.append(f"    public static final {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_root, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def library_packages(aar_dir):
    """(package, R.txt) of each unpacked AAR that has resources."""
    out = []
    for name in sorted(os.listdir(aar_dir)):
        d = os.path.join(aar_dir, name)
        rtxt = os.path.join(d, "R.txt")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
            out.append((ET.parse(manifest).getroot().get("package"), rtxt, d))
    return out


VIEW_PACKAGES = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
                 "TextureView": "android.view", "WebView": "android.webkit"}


def layout_views(res_dir, layout):
    """(id, class) of each view with an id in a layout; an <include> takes its layout's root."""
    views = []
    root = ET.parse(os.path.join(res_dir, "layout", layout + ".xml")).getroot()
    for el in root.iter():
        vid = el.get(ANDROID_NS + "id")
        if not vid or not vid.startswith("@+id/") and not vid.startswith("@id/"):
            continue
        tag = el.tag
        if tag == "include":
            inc = el.get("layout").split("/")[-1]
            tag = ET.parse(os.path.join(res_dir, "layout", inc + ".xml")).getroot().tag
        if tag == "merge":
            tag = "View"
        if tag == "view":
            tag = el.get("class")
        cls = tag if "." in tag else VIEW_PACKAGES.get(tag, "android.widget") + "." + tag
        name = vid.split("/")[-1]
        if name not in [v[0] for v in views]:
            views.append((name, cls))
    return views


def synthetic(root, res_dir, out_root):
    """The kotlinx.android.synthetic accessors of each layout that a source file imports."""
    used = set()
    for dirpath, _, files in os.walk(os.path.join(root, "src", "main", "java")):
        for f in files:
            if f.endswith(".kt"):
                text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                used.update(re.findall(r"import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*", text))
    for layout, view in sorted(used):
        if not os.path.exists(os.path.join(res_dir, "layout", layout + ".xml")):
            continue
        pkg = f"kotlinx.android.synthetic.main.{layout}" + (".view" if view else "")
        out = [f"package {pkg}", "", f"import {APP_PACKAGE}.R", ""]
        for name, cls in layout_views(res_dir, layout):
            if view:
                out.append(f"val android.view.View.{name}: {cls} get() = findViewById(R.id.{name})")
            else:
                out.append(f"val android.app.Activity.{name}: {cls} get() = findViewById(R.id.{name})")
                out.append(f"val androidx.fragment.app.Fragment.{name}: {cls} get() = requireView().findViewById(R.id.{name})")
        path = os.path.join(out_root, *pkg.split("."), "Synthetic.kt")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(out) + "\n")


def check_orchard_ids(root, linked):
    """The committed orchardmodule/R.java keeps its numbers: every resource it names that exists
    must have been given that id by res/values/public.xml."""
    path = os.path.join(root, "src", "main", "java", "com", "dorraria", "woordee", "orchardmodule", "R.java")
    wrong, cls = [], None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r"\s*(?:public static final int )?(\w+) = (\d+);", line)
        if m and cls != "styleable" and (cls, m.group(1)) in linked:
            value = int(linked[(cls, m.group(1))][1], 16)
            if value != int(m.group(2)):
                wrong.append(f'<public type="{cls}" name="{m.group(1)}" id="0x{int(m.group(2)):08x}"/>')
    if wrong:
        sys.exit("orchardmodule/R.java ids not pinned; add to src/main/res/values/public.xml:\n" + "\n".join(wrong))


def resources(root, aar_dir, target, android_all):
    work = os.path.join(target, "res-work")
    gen_r = os.path.join(target, "generated-sources", "r")
    gen_kt = os.path.join(target, "generated-sources", "synthetic")
    for d in (work, gen_r, gen_kt):
        os.makedirs(d, exist_ok=True)
    shim = attr_shim(work, android_all)
    libs = library_packages(aar_dir)
    overlays = []
    for package, _, d in libs:
        if os.path.isdir(os.path.join(d, "res")):
            overlays.append(compile_res(os.path.join(d, "res"), os.path.join(work, "flat", os.path.basename(d))))
    app_res = [os.path.join(root, "src", "main", "res"), os.path.join(root, "stubs", "res")]
    for i, res in enumerate(filter(os.path.isdir, app_res)):
        overlays.append(compile_res(res, os.path.join(work, "flat", f"app{i}"), cache=False))
    shutil.rmtree(gen_r)
    cmd = [AAPT2, "link", "-o", os.path.join(target, "resources.ap_"),
           "--manifest", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", shim, "--java", gen_r, "--auto-add-overlay", "--no-version-vectors",
           "--output-text-symbols", os.path.join(target, "R.txt"),
           "--extra-packages", ":".join(EXTRA_PACKAGES)]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for flat in overlays:
        for f in sorted(os.listdir(flat)):
            cmd += ["-R", os.path.join(flat, f)]
    run(cmd)
    linked = {(cls, name): (jtype, value) for jtype, cls, name, value in read_symbols(os.path.join(target, "R.txt"))}
    check_orchard_ids(root, linked)
    done = {APP_PACKAGE, *EXTRA_PACKAGES}
    for package, rtxt, _ in libs:
        if package in done:
            continue
        done.add(package)
        rows = [(linked[(c, n)][0], c, n, linked[(c, n)][1]) for _, c, n, _ in read_symbols(rtxt) if (c, n) in linked]
        write_r(package, rows, gen_r)
    synthetic(root, os.path.join(root, "src", "main", "res"), gen_kt)


if __name__ == "__main__":
    cmd, args = sys.argv[1], sys.argv[2:]
    {"aars": aars, "sources": sources, "resources": resources}[cmd](*args)
