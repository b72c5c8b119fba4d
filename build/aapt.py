#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): AAR classes and resources, the resource table.

1. Unzips each AAR that maven-dependency-plugin copied to target/aars, and its classes.jar into
   target/classes.
2. Copies each AAR's res/ to target/aar-res/<name>, rewritten for aapt v1.
3. Writes src/main/res/values/public.xml from the committed R.java files, so that aapt gives each
   resource the id those classes hold.
4. Runs aapt: target/app.ap_ and an R.java for each AAR package (target/generated-sources/aapt).
5. Writes Robolectric's test_config.properties into target/test-classes.
Usage: aapt.py <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
JAVA = os.path.join(ROOT, "src", "main", "java")
OWN = {"com.fenvoto.sjyouxyjcxyoujains": "com/fenvoto/sjyouxyjcxyoujains",
       "com.pelbenor.uibase": "com/pelbenor/uibase",
       "com.pelbenor.uibasecsjads": "com/pelbenor/uibasecsjads"}


def unpack_aars():
    aars, out = os.path.join(TARGET, "aars"), []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        stem = name[:-4]
        dest = os.path.join(TARGET, "aar", stem)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
        stamp = os.path.join(dest, ".classes-done")
        if not os.path.exists(stamp):
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                                z.extract(member, classes)
            open(stamp, "w").close()
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        out.append((stem, dest, pkg))
    return out


def rewrite_res(stem, src):
    dest = os.path.join(TARGET, "aar-res", stem)
    if os.path.isdir(dest):
        return dest
    os.makedirs(dest)
    for folder in os.listdir(src):
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
                text = re.sub(r'<item type="id" name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = text.replace('<attr name="autoMirrored"/>', '<attr name="autoMirrored" format="boolean"/>')

                def styleable(m):
                    seen, lines = set(), []
                    for a in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", m.group(2), re.S):
                        tag = a.group(0)
                        name = re.search(r'name="([^"]+)"', tag).group(1)
                        if name in seen:
                            continue
                        seen.add(name)
                        if name.startswith("android:"):
                            tag = re.sub(r'\s+format="[^"]*"', "", tag)
                        lines.append(tag)
                    return m.group(1) + "".join(lines) + "</declare-styleable>"
                text = re.sub(r"(<declare-styleable\b[^>]*[^/]>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dest, folder, f), "w", encoding="utf-8").write(text)
    return dest


def defined_resources(dirs):
    """(type, resource name) pairs that the resource folders define."""
    found = set()
    for d in dirs:
        for folder in os.listdir(d):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(d, folder)):
                path = os.path.join(d, folder, f)
                text = open(path, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
                if kind == "values":
                    if f == "public.xml":
                        continue
                    for m in re.finditer(r"<(\w[\w-]*)\b([^>]*)>", text):
                        tag, attrs = m.group(1), m.group(2)
                        name = re.search(r'\bname="([^"]+)"', attrs)
                        if not name:
                            continue
                        t = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(tag, tag)
                        if tag == "item":
                            t = (re.search(r'\btype="([^"]+)"', attrs) or [None, None])[1]
                        if t:
                            found.add((t, name.group(1)))
                else:
                    found.add((kind, f.split(".")[0]))
                for m in re.finditer(r'"@\+id/([\w.]+)"', text):
                    found.add(("id", m.group(1)))
    return found


def write_public(res_dirs):
    defined = defined_resources(res_dirs)
    by_r_name = {(t, n.replace(".", "_")): n for t, n in defined}
    entries, seen = [], set()
    for rel in OWN.values():
        r = os.path.join(JAVA, rel, "R.java")
        cls = None
        for line in open(r, encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m and "final class R " not in line and "final class R{" not in line:
                cls = m.group(1)
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", line)
            if not m or cls in (None, "styleable"):
                continue
            value = int(m.group(2), 0)
            name = by_r_name.get((cls, m.group(1)))
            if name and (cls, name) not in seen:
                seen.add((cls, name))
                entries.append('  <public type="%s" name="%s" id="0x%08x"/>' % (cls, name, value))
                if cls == "id":
                    # aapt v1 reads values before layouts: an id made only by "@+id/" is declared here.
                    entries.append('  <item type="id" name="%s"/>' % name)
    text = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by build/aapt.py from the committed R.java files. -->\n<resources>\n" + "\n".join(sorted(entries)) + "\n</resources>\n"
    path = os.path.join(RES, "values", "public.xml")
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)


def main():
    framework = sys.argv[1]
    aars = unpack_aars()
    lib_res = [rewrite_res(stem, os.path.join(dest, "res")) for stem, dest, _ in aars if os.path.isdir(os.path.join(dest, "res"))]
    write_public([RES] + lib_res)
    gen = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({pkg for _, _, pkg in aars} - set(OWN))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", RES]
    for d in lib_res:
        cmd += ["-S", d]
    cmd += ["-I", framework, "-F", os.path.join(TARGET, "app.ap_"), "-J", gen, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    for rel in OWN.values():
        shutil.rmtree(os.path.join(gen, rel.split("/")[0], *rel.split("/")[1:]), ignore_errors=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.fenvoto.sjyouxyjcxyoujains\n"
                % (os.path.join(TARGET, "app.ap_"), MANIFEST))


if __name__ == "__main__":
    main()
