#!/usr/bin/env python3
"""Run before Maven: resolves the androidx roots from their POMs as Gradle would, stores each AAR's classes.jar as a
jar, links their resources into target/android/app.ap_ for Robolectric, and installs the flat POM
com.example.pullit:android-deps (with the R classes) that pom.xml names."""
import re, subprocess, zipfile, xml.etree.ElementTree as ET
from pathlib import Path

ROOTS = ["androidx.compose.material3:material3:1.3.1", "androidx.compose.foundation:foundation:1.7.6",
         "androidx.compose.material:material-icons-extended:1.7.6", "androidx.navigation:navigation-compose:2.8.5",
         "androidx.activity:activity-compose:1.9.3", "androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7",
         "androidx.core:core:1.13.1", "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.7.3",
         # the tests' libraries, at the versions that Robolectric asks for
         "androidx.compose.ui:ui-test-junit4:1.7.6", "androidx.test:core:1.7.0",
         "androidx.test.espresso:espresso-idling-resource:3.7.0"]
REPO, OUT = Path.home() / ".m2/repository", Path("target/android")
AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(ga, v, ext):
    g, a = ga.split(":")
    return REPO / g.replace(".", "/") / a / v / f"{a}-{v}.{ext}"


def vkey(v):
    return [int(x) for x in re.findall(r"\d+", v)]


def coordinates(ga, v):
    return "<groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>" % (*ga.split(":"), v)


def install(name, coords, ext, packaging="pom"):
    """Writes a POM that depends on coords, with none of their own dependencies; returns its path."""
    none = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    deps = "".join(f"<dependency>{coordinates(ga, v)}<type>{ext}</type>{none}</dependency>" for ga, v in coords)
    pom = path("com.example.pullit:" + name, "1.0", "pom")
    pom.parent.mkdir(parents=True, exist_ok=True)
    pom.write_text(f"<project><modelVersion>4.0.0</modelVersion>{coordinates('com.example.pullit:' + name, '1.0')}"
                   f"<packaging>{packaging}</packaging><dependencies>{deps}</dependencies></project>")
    return pom


def fetch(coords, ext):
    """Lets Maven download the files; one that it has failed to find before is not asked for again."""
    coords = [(ga, v) for ga, v in coords if not any(path(ga, v, ext + e).exists() for e in ("", ".lastUpdated"))]
    if coords:
        subprocess.run(["mvn", "-B", "-q", "-f", str(install("fetch", coords, ext)), "dependency:resolve"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def listed(ga, v, where):
    """The compile and runtime dependencies (or the constraints) of a POM, as (ga, version)."""
    for d in ET.parse(path(ga, v, "pom")).getroot().findall(where + NS + "dependency"):
        get = lambda tag: (d.findtext(NS + tag) or "").strip()
        version = re.sub(r"[\[\]()]", "", get("version")).split(",")[0]
        if version and "$" not in version and get("scope") in ("", "compile", "runtime") \
                and get("optional") != "true" and get("groupId") != "org.jetbrains.kotlin":
            yield get("groupId") + ":" + get("artifactId"), version


def closure(roots, ver):
    def bump(ga, v, constraint=False):
        if (ga in ver or not constraint) and (ga not in ver or vkey(ver[ga]) < vkey(v)):
            ver[ga] = v
    for root in roots:
        bump(*root.rsplit(":", 1))
    while True:
        fetch(ver.items(), "pom")
        before = dict(ver)
        for ga, v in before.items():
            if path(ga, v, "pom").exists():  # a version that a higher one replaces may be missing
                for d in listed(ga, v, NS + "dependencies/"):
                    bump(*d)
                for d in listed(ga, v, NS + "dependencyManagement/" + NS + "dependencies/"):
                    bump(*d, True)
        if ver == before:
            return ver


every = closure(ROOTS, {})
fetch(every.items(), "aar")
fetch([(ga, v) for ga, v in every.items() if not path(ga, v, "aar").exists()], "jar")
OUT.mkdir(parents=True, exist_ok=True)
flats, packages = [], []
for ga, v in every.items():
    if path(ga, v, "aar").exists():
        with zipfile.ZipFile(path(ga, v, "aar")) as aar, zipfile.ZipFile(OUT / "res.zip", "w") as res:
            if "classes.jar" not in aar.namelist():
                continue  # a multiplatform root: its -android artifact holds the classes
            path(ga, v, "jar").write_bytes(aar.read("classes.jar"))
            packages.append(re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml"))[1].decode())
            for name in aar.namelist():
                if name.startswith("res/") and not name.endswith("/"):  # framework-res.apk (API 29) lacks lStar
                    res.writestr(name, b"".join(l for l in aar.read(name).splitlines(True) if b"android:lStar" not in l))
        flats += ["-R", str(OUT / f"{ga}.flat.zip")]
        subprocess.run([AAPT2, "compile", "--zip", str(OUT / "res.zip"), "-o", flats[-1]], check=True)
subprocess.run([AAPT2, "link", "-I", "/usr/share/android-framework-res/framework-res.apk", "--auto-add-overlay",
                "--manifest", "src/main/AndroidManifest.xml", "--extra-packages", ":".join(packages),
                "--java", str(OUT / "gen"), "-o", str(OUT / "app.ap_"), *flats], check=True)
subprocess.run(["javac", "-nowarn", "-d", str(OUT / "r"), *map(str, (OUT / "gen").rglob("R.java"))], check=True)
jars = [(ga, v) for ga, v in every.items() if path(ga, v, "jar").exists()]
with zipfile.ZipFile(install("android-deps", jars, "jar", "jar").with_suffix(".jar"), "w") as jar:
    for f in (OUT / "r").rglob("*.class"):
        jar.write(f, f.relative_to(OUT / "r"))
