#!/usr/bin/env python3
"""Build step: writes aapt2's --stable-ids file from the app's resource-id constants classes.

usage: stable_ids.py <src/main/java> <ids emitted by a first aapt2 link> <out>
Every resource of the linked table whose name a constants class (app/res/*, app/res2/*, app/ids*/*, app/resources/*,
uiNearby/*, uiDashboardCustomerCentre/*) names gets that constant's value; a name is matched as R would spell it
(dots and dashes as underscores), the type by the value's type byte. Exits 1 if two constants disagree.
"""
import pathlib
import re
import sys

TYPES = {0x03: 'array', 0x08: 'drawable', 0x09: 'id', 0x0d: 'menu', 0x0f: 'plurals', 0x10: 'raw', 0x11: 'string',
         0x12: 'style', 0x14: 'xml'}
ASSIGN = re.compile(r'\b(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\s*;')


def constants(src):
    pinned = {}
    for path in pathlib.Path(src).rglob('*.java'):
        for name, value in ASSIGN.findall(path.read_text(encoding='utf-8', errors='replace')):
            value = int(value, 0)
            kind = TYPES.get((value >> 16) & 0xff)
            if value >> 24 != 0x7f or kind is None:
                continue
            if pinned.setdefault((kind, name), value) != value:
                sys.exit('stable_ids: %s/%s has two values' % (kind, name))
    return pinned


def main(src, emitted, out):
    pinned = constants(src)
    lines = []
    for line in pathlib.Path(emitted).read_text().splitlines():
        m = re.match(r'([\w.]+):(\w+)/(\S+) = ', line)
        if not m:
            continue
        package, kind, name = m.groups()
        value = pinned.get((kind, re.sub(r'[.-]', '_', name)))
        if value is not None:
            lines.append('%s:%s/%s = 0x%08x' % (package, kind, name, value))
    pathlib.Path(out).write_text('\n'.join(sorted(lines)) + '\n')


if __name__ == '__main__':
    main(*sys.argv[1:])
