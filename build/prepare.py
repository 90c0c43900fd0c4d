#!/usr/bin/env python3
"""Prepares the Maven build (run at generate-sources by exec-maven-plugin).

1. Unpacks each AAR in target/aars: classes into target/classes, res/ and manifest into
   target/aar/<name>/ (edited so that Debian's aapt1 reads them).
2. Links every source file named by build/sources.list (folders and files under src/main/java;
   a line "-path" leaves that file or folder out) and every file under stubs/ (Java files that
   name R's nested classes by their binary names, R$id, get a copy that names them R.id), and
   the tests under src/test/java into target/included-tests (a line "-test:path" leaves a test
   out while the code it tests is not yet in the build) into target/included/, and the files of build/dagger.list into
   target/included-dagger/. The committed R.java and R$*.java files stay out: the generated R
   classes are the same classes.
3. Writes target/res-gen/values/public.xml from the committed R files, so that every resource
   keeps its committed number, and declares each committed id.
4. Runs aapt over src/main/res, src/main/assets and the AARs' res into target/resources.ap_ and one R.java per
   package that the included code needs, and compiles those R classes into target/classes.
5. Writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src/main/java")
RES = os.path.join(BASE, "src/main/res")
ASSETS = os.path.join(BASE, "src/main/assets")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
TARGET = os.path.join(BASE, "target")
CLASSES = os.path.join(TARGET, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
R_FILE = re.compile(r"^R(\$\w+)?\.java$")


def read_list(name):
    path = os.path.join(BASE, "build", name)
    if not os.path.exists(path):
        return []
    entries = []
    for line in open(path):
        line = line.split("#", 1)[0].strip()
        if line:
            entries.append(line.rstrip("/"))
    return entries


def newest_aars(paths):
    """The AARs copied in, one per artifact: an older version left in target/aars by an earlier
    build (before a version change in pom.xml) is skipped."""
    newest = {}
    for path in paths:
        m = re.match(r"(.+?)-(\d[\w.-]*)$", os.path.basename(path)[:-4])
        artifact, version = (m.group(1), m.group(2)) if m else (path, "")
        key = [int(p) if p.isdigit() else 0 for p in re.split(r"[.-]", version)]
        if artifact not in newest or key > newest[artifact][0]:
            newest[artifact] = (key, path)
    return sorted(path for _, path in newest.values())


def unpack_aars():
    packages = []
    res_dirs = []
    for aar in newest_aars(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry == "AndroidManifest.xml" or entry.startswith("res/"):
                        z.extract(entry, out)
                    elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        z.extract(entry, out)
                        with zipfile.ZipFile(os.path.join(out, entry)) as jar:
                            for member in jar.namelist():
                                if member.endswith(".class") and not member.startswith("META-INF/"):
                                    jar.extract(member, CLASSES)
                                elif member.startswith("META-INF/") and member.endswith(".kotlin_module"):
                                    # Kotlin finds an AAR's top-level functions through this file.
                                    jar.extract(member, CLASSES)
            fix_aar_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return packages, res_dirs


def fix_aar_res(res):
    """Edits that aapt1 needs in resources written for aapt2."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding="utf-8").read()
        new = text
        if folder.startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            # android:lStar (API 31, core >= 1.6) is not in Android 10's framework-res: a private
            # attribute of the same R field name (ColorStateListItem_android_lStar) stands in; no
            # resource sets it, so color state lists read no L* value, as below API 31.
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def link_sources():
    included = os.path.join(TARGET, "included")
    shutil.rmtree(included, ignore_errors=True)
    count = 0
    listed = read_list("sources.list")
    entries = [(SRC, e) for e in listed if not e.startswith("-")]
    left_out = [os.path.normpath(os.path.join(SRC, e[1:].strip())) for e in listed
                if e.startswith("-") and not e.startswith("-test:")]
    stubs = os.path.join(BASE, "stubs")
    if os.path.isdir(stubs):
        entries.append((stubs, "."))
    for root, entry in entries:
        path = os.path.normpath(os.path.join(root, entry))
        if os.path.isdir(path):
            files = [os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs]
        elif os.path.isfile(path):
            files = [path]
        else:
            sys.exit("build/sources.list: no such file or folder: " + entry)
        for f in files:
            if not f.endswith((".kt", ".java")) or R_FILE.match(os.path.basename(f)):
                continue
            if any(f == x or f.startswith(x + os.sep) for x in left_out):
                continue
            link = os.path.join(included, os.path.relpath(f, root))
            if not os.path.lexists(link):
                os.makedirs(os.path.dirname(link), exist_ok=True)
                text = open(f, encoding="utf-8").read() if f.endswith(".java") else ""
                if R_NESTED.search(text):
                    open(link, "w", encoding="utf-8").write(nested_r_form(text))
                else:
                    os.symlink(f, link)
                count += 1
    tests = os.path.join(TARGET, "included-tests")
    shutil.rmtree(tests, ignore_errors=True)
    test_root = os.path.join(BASE, "src/test/java")
    left_out_tests = [os.path.normpath(os.path.join(test_root, e[len("-test:"):].strip()))
                      for e in listed if e.startswith("-test:")]
    for d, _, fs in os.walk(test_root):
        for f in fs:
            path = os.path.join(d, f)
            if f.endswith((".kt", ".java")) and path not in left_out_tests:
                link = os.path.join(tests, os.path.relpath(path, test_root))
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(path, link)
    dagger = os.path.join(TARGET, "included-dagger")
    shutil.rmtree(dagger, ignore_errors=True)
    os.makedirs(dagger)
    for entry in read_list("dagger.list"):
        link = os.path.join(dagger, entry)
        os.makedirs(os.path.dirname(link), exist_ok=True)
        # a fresh copy (not a link): newer than the classes of the first pass, so Dagger's pass
        # always runs and DaggerAppComponent is generated again
        shutil.copyfile(os.path.join(SRC, entry), link)
    return included, count


R_NESTED = re.compile(r"(?<![\w$])R\$(\w+)\b")


def nested_r_form(text):
    """Java files that name R's nested classes by their binary names (`import p.R$id;`,
    `R$id.x`): javac finds no class of that name, so the copy that is compiled names them
    `p.R.id`, which is the same class."""
    imported = dict((nested, pkg) for pkg, nested in re.findall(r"^import ([\w.]+)\.R\$(\w+);", text, re.M))
    text = re.sub(r"^import [\w.]+\.R\$\w+;", "", text, flags=re.M)
    own = re.search(r"^package ([\w.]+)", text, re.M)

    def qualified(m):
        pkg = imported.get(m.group(1), own.group(1) if own else "")
        return "%s.R.%s" % (pkg, m.group(1))
    text = re.sub(r"([\w.]+)\.R\$(\w+)\b", r"\1.R.\2", text)
    return R_NESTED.sub(qualified, text)


def committed_resources():
    """(type, name) -> value, from the committed R.java and R$type.java files."""
    values = {}
    for d, _, fs in os.walk(SRC):
        for f in fs:
            m = R_FILE.match(f)
            if not m:
                continue
            text = open(os.path.join(d, f), encoding="utf-8").read()
            if m.group(1):
                sections = [(m.group(1)[1:], text)]
            else:
                sections = re.findall(r"class (\w+) \{(.*?)private \1\(\)", text, re.S)
            for rtype, body in sections:
                if rtype == "styleable":
                    continue
                for name, value in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{6,})\s*;", body):
                    values[(rtype, name)] = int(value, 0)
    return values


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "bool": "bool", "integer": "integer", "plurals": "plurals", "array": "array",
              "string-array": "array", "integer-array": "array", "fraction": "fraction"}


def defined_resources():
    defined = {}
    if not os.path.isdir(RES):
        return defined
    for folder in os.listdir(RES):
        rtype = folder.split("-")[0]
        for f in os.listdir(os.path.join(RES, folder)):
            path = os.path.join(RES, folder, f)
            if rtype == "values":
                text = open(path, encoding="utf-8").read()
                for tag, name in re.findall(r"<([\w-]+)\s+name=\"([^\"]+)\"", text):
                    if tag in VALUE_TAGS:
                        defined[(VALUE_TAGS[tag], name.replace(".", "_"))] = name
                for rtype2, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"([^\"]+)\"", text):
                    defined[(rtype2, name)] = name
                for name, rtype2 in re.findall(r"<item\s+name=\"([^\"]+)\"\s+type=\"(\w+)\"", text):
                    defined[(rtype2, name)] = name
            else:
                defined[(rtype, f.split(".")[0])] = f.split(".")[0]
    return defined


def write_public(values):
    out = os.path.join(TARGET, "res-gen", "values")
    shutil.rmtree(os.path.dirname(out), ignore_errors=True)
    os.makedirs(out)
    defined = defined_resources()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (rtype, name), value in sorted(values.items()):
        if rtype == "id":
            lines.append('    <item type="id" name="%s"/>' % name)
        elif rtype == "anim":
            # The committed anim ids use type 0x01, which aapt1 keeps for attr: anims get aapt's numbers.
            continue
        elif (rtype, name) not in defined:
            continue
        else:
            name = defined[(rtype, name)]
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, value))
    lines.append("</resources>")
    open(os.path.join(out, "public.xml"), "w").write("\n".join(lines) + "\n")
    return os.path.dirname(out)


def r_packages(included, aar_packages):
    """The packages whose R the included code names."""
    packages = set()
    for d, _, fs in os.walk(included):
        for f in fs:
            text = open(os.path.join(d, f), encoding="utf-8").read()
            packages.update(re.findall(r"^import ([\w.]+)\.R(?:\$\w+)?(?:\s|;|$)", text, re.M))
            packages.update(re.findall(r"\b([a-z]\w*(?:\.[a-z]\w*)+)\.R[.$]\w+\.\w+", text))
            if re.search(r"(?<![\w.])R[.$]\w+\.\w+", text):
                m = re.search(r"^package ([\w.]+)", text, re.M)
                if m:
                    packages.add(m.group(1))
    packages.update(aar_packages)
    packages.discard(APP_PACKAGE)
    return sorted(packages)


def run_aapt(res_gen, aar_res, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST]
    for d in [RES, res_gen] + aar_res:
        if os.path.isdir(d):
            cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", gen]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    # In batches: all R files at once (~260 of 2.5 MB each) exhaust javac's heap.
    for i in range(0, len(sources), 40):
        subprocess.run(["javac", "-J-Xmx1500m", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", CLASSES]
                       + sources[i:i + 40], check=True)


def write_test_config():
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    aar_packages, aar_res = unpack_aars()
    included, count = link_sources()
    res_gen = write_public(committed_resources())
    run_aapt(res_gen, aar_res, r_packages(included, aar_packages))
    write_test_config()
    print("prepare: %d source files included, %d AARs" % (count, len(aar_res)))


if __name__ == "__main__":
    main()
