#!/usr/bin/env python3
"""Keeps excluded-sources.txt to the files of src/main/java that do not compile yet.

  python3 tools/exclusions.py          compile, add every file the compilers report an error in, repeat until the build passes
  python3 tools/exclusions.py --retry  first take every listed file back in, then do the same
  --list FILE                          work on FILE instead of excluded-sources.txt

A file leaves the list with --retry once it compiles; the other copy of the twice-standing BookGameFragment stays listed.
"""
import os
import re
import subprocess
import sys

LIST = sys.argv[sys.argv.index("--list") + 1] if "--list" in sys.argv else "excluded-sources.txt"
KEEP = {"src/main/java/com/yy/evnelor/gamequiz/BookGameFragment.kt"}
ERROR = re.compile(r"^\[ERROR\] \S*?/main-src/(src/main/java/\S+?\.(?:kt|java))(?::\[|: \()")


def read():
    with open(LIST) as f:
        return {line.strip() for line in f if line.strip()}


def write(paths):
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(paths)))


def main():
    excluded = set(KEEP) if "--retry" in sys.argv else read() | KEEP
    write(excluded)
    for round_ in range(1, 40):
        run = subprocess.run(["flock", "/tmp/mvn.lock", "mvn", "-o", "-B", "-q", "compile", "-Dexcludes.file=" + os.path.abspath(LIST)], capture_output=True, text=True)
        if run.returncode == 0:
            print(f"round {round_}: compiles, {len(excluded)} files excluded")
            return 0
        failing = {m.group(1) for m in map(ERROR.match, run.stdout.splitlines()) if m}
        if not failing - excluded:
            sys.stdout.write(run.stdout[-5000:])
            print(f"round {round_}: the build fails outside src/main/java")
            return 1
        excluded |= failing
        write(excluded)
        print(f"round {round_}: {len(failing)} more files fail, {len(excluded)} excluded", flush=True)
    return 1


if __name__ == "__main__":
    sys.exit(main())
