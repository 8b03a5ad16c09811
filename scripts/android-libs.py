#!/usr/bin/env python3
"""Makes the Android libraries (AARs) that pom.xml names usable by Maven.

Maven puts no AAR on a class path, and Gradle-made POMs name their AAR dependencies with
<type>aar</type> or with no type at all. For every artifact of the pom's dependency closure that
exists only as an AAR, this fetches the AAR, puts its classes.jar beside it in the local
repository as A-V.jar, and drops <type>aar</type> from the POMs, until Maven resolves the whole
closure as plain jars. Dependencies of the group local.stubs (built from stubs/) are left out.
"""
import os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, "target", "android-libs")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}


def repo():
    out = subprocess.run(["mvn", "-q", "help:evaluate", "-Dexpression=settings.localRepository",
                          "-DforceStdout"], capture_output=True, text=True, cwd=WORK)
    path = out.stdout.strip().splitlines()[-1] if out.stdout.strip() else ""
    return path if os.path.isdir(path) else os.path.expanduser("~/.m2/repository")


def pom_with(deps, managed, aar=False):
    def dep(g, a, v, scope=None):
        s = f"<scope>{scope}</scope>" if scope else ""
        t = "<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" if aar else ""
        return f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}</dependency>"
    return ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
            "<groupId>local</groupId><artifactId>android-libs</artifactId><version>1</version>"
            "<dependencyManagement><dependencies>" + "".join(dep(*m) for m in managed) +
            "</dependencies></dependencyManagement><dependencies>" +
            "".join(dep(*d) for d in deps) + "</dependencies></project>")


def read_pom():
    tree = ET.parse(os.path.join(ROOT, "pom.xml"))
    props = {p.tag.split("}")[1]: p.text for p in tree.getroot().find("m:properties", NS)}
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")

    def deps(path):
        res = []
        for d in tree.getroot().findall(path, NS):
            g, a, v = (sub(d.findtext("m:" + k, namespaces=NS)) for k in ("groupId", "artifactId", "version"))
            if g != "local.stubs":
                res.append((g, a, v, d.findtext("m:scope", namespaces=NS)))
        return res
    return (deps("m:dependencies/m:dependency"),
            [d[:3] for d in deps("m:dependencyManagement/m:dependencies/m:dependency")])


def strip_aar_types(m2):
    for top in ("androidx", "com", "io", "org"):
        for dirpath, _, files in os.walk(os.path.join(m2, top)):
            for f in files:
                if f.endswith(".pom"):
                    p = os.path.join(dirpath, f)
                    with open(p, encoding="utf-8", errors="replace") as fh:
                        text = fh.read()
                    if "<type>aar</type>" in text:
                        with open(p, "w", encoding="utf-8") as fh:
                            fh.write(text.replace("<type>aar</type>", ""))


def mvn(pom_text, goal):
    with open(os.path.join(WORK, "pom.xml"), "w") as fh:
        fh.write(pom_text)
    return subprocess.run(["mvn", "-B", goal], capture_output=True, text=True, cwd=WORK)


def main():
    os.makedirs(WORK, exist_ok=True)
    m2 = repo()
    deps, managed = read_pom()
    last = None
    for _ in range(30):
        strip_aar_types(m2)
        out = mvn(pom_with(deps, managed), "dependency:resolve")
        if out.returncode == 0:
            print("android-libs: every dependency resolves")
            return 0
        missing = sorted(set(m for m in re.findall(r"([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)", "\n".join(
            l for l in out.stdout.splitlines() if "resolve" in l or "find artifact" in l)) if m[0] != "local"))
        if not missing or missing == last:
            sys.stdout.write("\n".join(l for l in out.stdout.splitlines() if "ERROR" in l)[:4000])
            return 1
        print("android-libs: fetching AARs for", len(missing), "artifacts")
        last = missing
        got = mvn(pom_with(missing, [], aar=True), "dependency:resolve")
        for g, a, v in missing:
            d = os.path.join(m2, *g.split("."), a, v)
            aar = os.path.join(d, f"{a}-{v}.aar")
            if not os.path.exists(aar):
                sys.stdout.write(got.stdout[-4000:])
                print("android-libs: no jar and no aar for", g, a, v)
                return 1
            for f in os.listdir(d):
                if f.endswith(".lastUpdated"):
                    os.remove(os.path.join(d, f))
            jar = os.path.join(d, f"{a}-{v}.jar")
            with zipfile.ZipFile(aar) as z:
                if "classes.jar" in z.namelist():
                    with open(jar, "wb") as fh:
                        fh.write(z.read("classes.jar"))
                else:
                    zipfile.ZipFile(jar, "w").close()
    print("android-libs: gave up after 30 rounds")
    return 1


if __name__ == "__main__":
    sys.exit(main())
