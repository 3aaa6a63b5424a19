#!/usr/bin/env python3
"""Debian's aapt insists that attr is the package's first resource type (0x7f01....), while the committed R classes
hold attrs as 0x7f04.... and anims as 0x7f01.... tools/pin-ids.py therefore pins attrs at type 01 and anims at type
04, and this script then swaps the two type ids everywhere in the packaged resources (resources.arsc and every
compiled XML file, the manifest included) and in aapt's generated R sources, so that every id ends up as committed.
usage: retype.py RESOURCE_APK R_SOURCE_DIR"""
import os, re, struct, sys, zipfile

SWAP = {0x01: 0x04, 0x04: 0x01}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def remap(ident):
    if ident >> 24 == 0x7f and (ident >> 16) & 0xff in SWAP:
        return (ident & 0xff00ffff) | (SWAP[(ident >> 16) & 0xff] << 16)
    return ident


def fix_u32(buf, off):
    struct.pack_into('<I', buf, off, remap(struct.unpack_from('<I', buf, off)[0]))


def fix_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, ctype, hsize, size
        start += size


def fix_table(buf):
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for pkg, ctype, phsize, psize in chunks(buf, hsize, size):
        if ctype != 0x0200:
            continue
        type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
        count, _, flags = struct.unpack_from('<III', buf, type_strings + 8)
        offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        if count >= 4:  # type name i is type id i + 1
            first, fourth = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 12)[0]
            struct.pack_into('<I', buf, offsets, fourth)
            struct.pack_into('<I', buf, offsets + 12, first)
            struct.pack_into('<I', buf, type_strings + 16, flags & ~1)  # no longer sorted
        for c, ctype, chsize, csize in chunks(buf, pkg + phsize, pkg + psize):
            if ctype in (0x0201, 0x0202):
                buf[c + 8] = SWAP.get(buf[c + 8], buf[c + 8])
            if ctype != 0x0201:
                continue
            entry_count, entries_start = struct.unpack_from('<II', buf, c + 12)
            for i in range(entry_count):
                off = struct.unpack_from('<I', buf, c + chsize + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = c + entries_start + off
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:  # a bag: parent, count, then (name, value) pairs
                    fix_u32(buf, e + 8)
                    for m in range(struct.unpack_from('<I', buf, e + 12)[0]):
                        fix_u32(buf, e + esize + 12 * m)
                        fix_value(buf, e + esize + 12 * m + 4)
                else:
                    fix_value(buf, e + esize)


def fix_xml(buf):
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, ctype, chsize, csize in chunks(buf, hsize, size):
        if ctype == 0x0180:  # resource map: the ids of the attribute names
            for off in range(c + chsize, c + csize, 4):
                fix_u32(buf, off)
        elif ctype == 0x0102:  # start element: its attributes
            ext = c + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + asize * i + 12)
        elif ctype == 0x0104:  # CDATA
            fix_value(buf, c + chsize + 4)


def main(apk, r_dir):
    with zipfile.ZipFile(apk) as z:
        items = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(apk + '.tmp', 'w') as out:
        for info, data in items:
            buf = bytearray(data)
            if info.filename == 'resources.arsc':
                fix_table(buf)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                fix_xml(buf)
            out.writestr(info, bytes(buf))
    os.replace(apk + '.tmp', apk)
    pattern = re.compile(r'0x7f0([14])([0-9a-f]{4})')
    for d, _, files in os.walk(r_dir):
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            text = pattern.sub(lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)
            open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
