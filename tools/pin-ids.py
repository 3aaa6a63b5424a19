#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and values/ids.xml: every resource that the res folders define (src/main/res,
stubs/*/res, and the res of AARs whose R is committed, such as androidx.cardview) and that a committed R class
(src/main/java/**/R.java) names is pinned to the id that the R field holds, so aapt gives it that id.
Run it after adding resources:  python3 tools/pin-ids.py  (after one build, so that target/aar holds the AARs).
With --check it writes nothing and fails when the files are not up to date (tools/prepare.sh runs that)."""
import glob, os, re, sys
import xml.etree.ElementTree as ET

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(base, 'src/main/java')
values_out = os.path.join(base, 'src/main/res/values')

# committed R classes: (type, name) -> id
committed = {}
committed_packages = set()
for path in glob.glob(java + '/**/R.java', recursive=True):
    text = open(path, encoding='utf-8').read()
    if not re.search(r'public final class R\b', text):
        continue
    committed_packages.add(os.path.relpath(os.path.dirname(path), java).replace('/', '.'))
    for m in re.finditer(r'static final class (\w+)\s*\{(.*?)\n\s*\}\s*\n', text, re.S):
        rtype, body = m.group(1), m.group(2)
        if rtype == 'styleable':
            continue
        for f in re.finditer(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            value = int(f.group(2), 0)
            key = (rtype, f.group(1))
            if committed.get(key, value) != value:
                sys.exit('%s: %s/%s is %#x here and %#x elsewhere' % (path, rtype, f.group(1), value, committed[key]))
            committed[key] = value

# res folders: the app's, the stand-ins', and those of AARs with a committed R
res_dirs = [os.path.join(base, 'src/main/res')] + sorted(glob.glob(base + '/stubs/*/res'))
for manifest in glob.glob(base + '/target/aar/*/AndroidManifest.xml'):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if m and m.group(1) in committed_packages and os.path.isdir(os.path.join(os.path.dirname(manifest), 'res')):
        res_dirs.append(os.path.join(os.path.dirname(manifest), 'res'))

VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
               'plurals': 'plurals', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
               'style': 'style', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}
defined = set()
declared_ids = set()
layout_ids = set()
for res in res_dirs:
    for d in sorted(os.listdir(res)):
        rtype = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            path = os.path.join(res, d, f)
            if os.path.dirname(path) == values_out and f in ('public.xml', 'ids.xml'):
                continue
            if rtype != 'values':
                defined.add((rtype, f.split('.')[0]))
                if f.endswith('.xml'):
                    for i in re.findall(r'"@\+id/(\w+)"', open(path, encoding='utf-8').read()):
                        layout_ids.add(i)
                continue
            for el in ET.parse(path).getroot():
                name = el.get('name')
                if name is None:
                    continue
                if el.tag == 'item':
                    t = el.get('type')
                    if t == 'id':
                        declared_ids.add(name)
                    if t:
                        defined.add((t, name))
                elif el.tag == 'declare-styleable':
                    for a in el.findall('attr'):
                        if not a.get('name').startswith('android:') and (a.get('format') or len(a)):
                            defined.add(('attr', a.get('name')))
                elif el.tag in VALUE_TYPES:
                    defined.add((VALUE_TYPES[el.tag], name.replace('.', '_') if el.tag == 'style' else name))
for i in layout_ids | declared_ids:
    defined.add(('id', i))

pins = sorted((t, n, committed[(t, n)]) for (t, n) in defined if (t, n) in committed)
style_names = {}
for res in res_dirs:
    for path in glob.glob(res + '/values*/*.xml'):
        for el in ET.parse(path).getroot():
            if el.tag == 'style':
                style_names[el.get('name').replace('.', '_')] = el.get('name')
public = ['<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-ids.py: each resource keeps the id'
          ' of its committed R field -->\n<resources>\n']
for t, n, v in pins:
    name = style_names.get(n, n) if t == 'style' else n
    if (v >> 16) & 0xff in (0x01, 0x04):  # attr must be aapt's first type: tools/retype.py swaps 01 and 04 back
        v ^= 0x050000
    public.append('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, name, v))
public.append('</resources>\n')
pinned_ids = sorted(n for t, n, v in pins if t == 'id' and n not in declared_ids)
ids = ['<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-ids.py: the ids that public.xml pins'
       ' -->\n<resources>\n']
for n in pinned_ids:
    ids.append('    <item type="id" name="%s" />\n' % n)
ids.append('</resources>\n')
for name, lines in (('public.xml', public), ('ids.xml', ids)):
    path = os.path.join(values_out, name)
    old = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
    if '--check' in sys.argv:
        if old != ''.join(lines):
            sys.exit('%s is not up to date: run python3 tools/pin-ids.py' % path)
    elif old != ''.join(lines):
        with open(path, 'w', encoding='utf-8') as out:
            out.write(''.join(lines))
if '--check' not in sys.argv:
    print('%d pins (%d ids); %d defined resources have no committed R field' % (len(pins), len(pinned_ids),
          len(defined) - len(pins)))
