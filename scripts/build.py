#!/usr/bin/env python3
"""The app's build steps that Maven has no plugin for; pom.xml runs them.

  build.py resources CLASSPATH  aapt: R.java for the manifest's package, the libraries' packages
                                and every package the code imports an R from; the resource package
                                and Robolectric's test_config.properties.
  build.py compile CLASSPATH    kotlinc 1.7.21 (synthetic views, parcelize), then javac, over
                                src/main/java less the files listed in build/kept-out.txt.
  build.py keep-out CLASSPATH   compiles again and again, adding each file that fails to the list,
                                until the rest compiles (used while parts of the tree join).
  build.py readmit CLASSPATH [FILE...]  takes files off the list and puts back those that still fail.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
KEPT_OUT = os.path.join(ROOT, "build", "kept-out.txt")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
    "android-all-15-robolectric-14663667-2.jar")
# the project's own packages that the code imports an R from (one R, the same ids, for each)
R_PACKAGES = ["app", "com.gartara", "com.gartara.presentation", "com.gartara.auth", "com.gartara.kyc",
              "com.gartara.buydata", "com.gartara.dradavel", "com.gartara.android_core_ui",
              "com.gartara.wallet_interest", "com.gartara.mobile_money_deposit",
              "com.gartara.bills_payments", "com.gartara.passenger",
              # glide ships as a jar without its R (the id its view targets tag views with)
              "com.bumptech.glide",
              # packages whose files use their own package's R without an import
              "restarter", "ui.sheet", "app.core2", "pay.ui", "ride.address"]


def manifest_package(text):
    return re.search(r'package="([^"]+)"', text).group(1)


def library_res(classpath):
    """Unpacks the res folder and the package name of each AAR beside a class-path jar."""
    libs = []
    for jar in classpath:
        aar = jar[:-4] + ".aar"
        if not os.path.exists(aar):
            continue
        out = os.path.join(TARGET, "aars", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out, [n for n in z.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"])
            rewrite_for_aapt1(os.path.join(out, "res"))
        with zipfile.ZipFile(aar) as z:  # the libraries' assets, merged as the app packs them
            z.extractall(TARGET, [n for n in z.namelist() if n.startswith("assets/")])
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as fh:
            libs.append((manifest_package(fh.read()), os.path.join(out, "res")))
    return libs


def rewrite_for_aapt1(res):
    """aapt 1 reads library res written for aapt2 only after three rewrites."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as fh:
            text = orig = fh.read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', lambda m: re.sub(
                r'<attr [^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)),
                m.group(0)), text, flags=re.S)
        elif folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)


def resources(classpath):
    libs = library_res(classpath)
    with open(MANIFEST, encoding="utf-8") as fh:
        package = manifest_package(fh.read())
    extra = sorted({p for p, _ in libs} | set(R_PACKAGES) - {package})
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", RES]
    for _, res in libs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(TARGET, "assets")):
        cmd += ["-A", os.path.join(TARGET, "assets")]
    cmd += ["-I", FRAMEWORK_RES, "-J", GEN_R, "-F", apk, "--extra-packages", ":".join(extra)]
    run(cmd)
    write_br()
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n"
                 f"android_custom_package={package}\n")


def write_br():
    """BR, as the data-binding compiler makes it: one id for each bindable name (the layouts'
    variables and the names the code binds), the same ids in every package that imports a BR."""
    names, packages = set(), set()
    for path in glob.glob(os.path.join(SRC, "**", "*.*"), recursive=True) + \
            glob.glob(os.path.join(RES, "layout*", "*.xml")):
        with open(path, encoding="utf-8", errors="replace") as fh:
            text = fh.read()
        names |= set(re.findall(r"\bBR\.(\w+)", text)) | set(re.findall(r'<variable\s+name="(\w+)"', text))
        if path.endswith(os.sep + "BR.java"):
            names |= set(re.findall(r"public static final int (\w+) =", text))
        packages |= set(re.findall(r"^import ([\w.]+)\.BR;?$", text, re.M))
    names.discard("_all")
    for package in packages:
        if os.path.exists(os.path.join(SRC, *package.split("."), "BR.java")):
            continue  # the tree holds this one
        folder = os.path.join(GEN_R, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "BR.java"), "w") as fh:
            fh.write(f"package {package};\n\npublic class BR {{\n  public static final int _all = 0;\n" +
                     "".join(f"  public static final int {n} = {i};\n" for i, n in enumerate(sorted(names), 1)) + "}\n")


def run(cmd, check=True):
    res = subprocess.run(cmd, capture_output=True, text=True)
    if check and res.returncode != 0:
        sys.stderr.write(res.stdout[-20000:] + res.stderr[-20000:])
        sys.exit(res.returncode)
    return res


def kept_out():
    if not os.path.exists(KEPT_OUT):
        return set()
    with open(KEPT_OUT) as fh:
        return {l.strip() for l in fh if l.strip() and not l.startswith("#")}


def sources():
    out = kept_out()
    files = []
    for dirpath, _, names in os.walk(SRC):
        for n in names:
            path = os.path.join(dirpath, n)
            rel = os.path.relpath(path, ROOT)
            if n.endswith((".kt", ".java")) and rel not in out:
                files.append(path)
    files += glob.glob(os.path.join(GEN_R, "**", "*.java"), recursive=True)
    return sorted(files)


def argfile(name, lines):
    path = os.path.join(TARGET, name)
    with open(path, "w") as fh:
        fh.write("\n".join('"%s"' % l.replace("\\", "/") for l in lines) + "\n")
    return "@" + path


def kotlinc(cp, files):
    with open(MANIFEST, encoding="utf-8") as fh:
        package = manifest_package(fh.read())
    plugins = os.path.join(TARGET, "kotlinc-plugins")
    cmd = ["java", "-Xmx6g", "-Xss8m", "-cp", os.path.join(TARGET, "kotlinc", "*"),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
           "-classpath", os.pathsep.join(cp + [ANDROID_ALL]), "-d", CLASSES,
           "-jvm-target", "11", "-no-stdlib", "-no-reflect", "-module-name", "app", "-nowarn",
           "-Xskip-metadata-version-check", "-Xnullability-annotations=@android.annotation:warn",
           "-Xplugin=" + os.path.join(plugins, "kotlin-android-extensions.jar"),
           "-P", "plugin:org.jetbrains.kotlin.android:package=" + package,
           "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + RES,
           "-P", "plugin:org.jetbrains.kotlin.android:features=views",
           "-Xplugin=" + os.path.join(plugins, "kotlin-parcelize-compiler.jar"),
           argfile("kotlin-sources.txt", files)]
    return run(cmd, check=False)


def javac(cp, files):
    java = [f for f in files if f.endswith(".java")]
    cmd = ["javac", "--release", "11", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "100000",
           "-d", CLASSES, "-cp", os.pathsep.join([CLASSES] + cp + [ANDROID_ALL]), argfile("java-sources.txt", java)]
    return run(cmd, check=False)


def compile_all(cp):
    shutil.rmtree(CLASSES, ignore_errors=True)
    os.makedirs(CLASSES)
    files = sources()
    for step in (kotlinc, javac):
        res = step(cp, files)
        if res.returncode != 0:
            return step.__name__, res.stdout + res.stderr
    return None, ""


def failing_files(output):
    bad = set()
    for m in re.finditer(r"^(?:e: )?([^\s:]+\.(?:kt|java)):\d+|^File being compiled: (\S+\.kt)", output, re.M):
        path = os.path.join(ROOT, m.group(1) or m.group(2))
        if path.startswith(SRC):
            bad.add(os.path.relpath(path, ROOT))
    return bad


def importers(bad):
    """Files that import a top-level name declared in one of the failing files."""
    declared = set()
    for rel in bad:
        with open(os.path.join(ROOT, rel), encoding="utf-8", errors="replace") as fh:
            text = fh.read()
        pkg = re.search(r"^package ([\w.]+)", text, re.M)
        for name in re.findall(r"^(?:public |internal |abstract |open |data |sealed |final |enum |annotation |inline |value )*"
                              r"(?:class|interface|object|fun|val|var|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)", text, re.M):
            declared.add((pkg.group(1) + "." if pkg else "") + name)
    out = set()
    for path in sources():
        if not path.startswith(SRC):
            continue
        with open(path, encoding="utf-8", errors="replace") as fh:
            imports = re.findall(r"^import ([\w.]+)", fh.read(), re.M)
        if any(i in declared for i in imports):
            out.add(os.path.relpath(path, ROOT))
    return out


def keep_out(cp):
    for round_no in range(1, 200):
        step, output = compile_all(cp)
        if step is None:
            print("keep-out: the rest compiles")
            return 0
        bad = failing_files(output) - kept_out()
        print(f"keep-out round {round_no}: {step} fails in {len(bad)} files", flush=True)
        if not bad:
            sys.stderr.write(output[-20000:])
            return 1
        bad |= importers(bad) - kept_out()
        with open(KEPT_OUT, "a") as fh:
            fh.write("".join(b + "\n" for b in sorted(bad)))
    return 1


def readmit(cp, files):
    """Takes FILES (all of the list when none are named) off the kept-out list, then puts back
    each of them that still fails, until the build compiles again."""
    trying = set(files) if files else set(kept_out())
    with open(KEPT_OUT) as fh:
        lines = [l for l in fh if l.strip() not in trying]
    with open(KEPT_OUT, "w") as fh:
        fh.writelines(lines)
    back = set()
    while True:
        step, output = compile_all(cp)
        bad = failing_files(output) if step else set()
        print(f"readmit: {step or 'compiles'}, {len(bad & trying)} of the files tried fail", flush=True)
        if not step:
            break
        new = (bad & trying) - back
        if not new:  # something else broke: put back everything tried
            new = trying - back
        new |= importers(new) & (trying - back)
        back |= new
        with open(KEPT_OUT, "a") as fh:
            fh.write("".join(b + "\n" for b in sorted(new)))
        if back == trying:
            break
    print(f"readmit: {len(trying - back)} files joined the build")


def main():
    goal, cp = sys.argv[1], [p for p in sys.argv[2].split(os.pathsep) if p] if len(sys.argv) > 2 else []
    if goal == "resources":
        resources(cp)
    elif goal == "compile":
        step, output = compile_all(cp)
        if step:
            sys.stderr.write(output[-30000:])
            sys.exit(f"{step} failed")
    elif goal == "keep-out":
        sys.exit(keep_out(cp))
    elif goal == "readmit":
        readmit(cp, sys.argv[3:])


if __name__ == "__main__":
    main()
