#!/usr/bin/env python3
# Writes src/main/res/values/public.xml and ids.xml: every resource defined under src/main/res (and the
# ultra-ptr AAR's res, when unpacked) whose name has a number in the first commit's *Res classes is
# pinned to that number, so R, those classes and the framework's literal ids agree.
import glob, os, re, xml.etree.ElementTree as ET
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(root, 'src/main/java')
types = {1: 'attr', 2: 'drawable', 3: 'layout', 4: 'anim', 5: 'raw', 6: 'bool', 7: 'color', 8: 'dimen',
         9: 'integer', 10: 'id', 11: 'string', 12: 'style', 13: 'array'}
nums = {}
files = glob.glob(java + '/com/rensatra/yunxiao/*.java') + glob.glob(java + '/com/support/resources/*.java')
for f in files:
    for name, val in re.findall(r'public static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(f, encoding='utf-8').read()):
        v = int(val, 0)
        if v >> 24 == 0x7f and (v >> 16 & 0xff) in types:
            nums[(types[v >> 16 & 0xff], name)] = v
defined = set()
ids = set()
res_dirs = [os.path.join(root, 'src/main/res')] + glob.glob(os.path.join(root, 'target/aar/*/res'))
for rd in res_dirs:
    for d in glob.glob(rd + '/*'):
        t = os.path.basename(d).split('-')[0]
        for f in glob.glob(d + '/*'):
            if t == 'values':
                if os.path.basename(f) in ('public.xml', 'ids.xml'):
                    continue
                for e in ET.parse(f).getroot().iter():
                    n = e.get('name')
                    if n is None:
                        continue
                    tag = e.tag
                    if tag == 'item':
                        tag = e.get('type')
                    elif tag in ('string-array', 'integer-array'):
                        tag = 'array'
                    elif tag == 'declare-styleable':
                        continue
                    if tag:
                        defined.add((tag, n))
            else:
                defined.add((t, os.path.splitext(os.path.basename(f))[0].split('.')[0]))
                if t == 'layout' or t == 'menu':
                    ids.update(re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
for f in glob.glob(java + '/**/*.java', recursive=True) + glob.glob(root + '/stubs/**/*.java', recursive=True):
    ids.update(re.findall(r'\bR\.id\.(\w+)', open(f, encoding='utf-8').read()))
for t, n in nums:
    if t == 'id' and n in ids:
        defined.add(('id', n))
vals = os.path.join(root, 'src/main/res/values')
with open(vals + '/.ids.tmp', 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in sorted(ids):
        out.write('    <item type="id" name="%s" />\n' % n)
    out.write('</resources>\n')
with open(vals + '/.public.tmp', 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(defined, key=lambda k: nums.get((k[0], k[1].replace('.', '_')), 0)):
        v = nums.get((t, n.replace('.', '_')))
        if v is not None:
            out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
    out.write('</resources>\n')
os.replace(vals + '/.ids.tmp', vals + '/ids.xml')
os.replace(vals + '/.public.tmp', vals + '/public.xml')
