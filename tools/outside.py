#!/usr/bin/env python3
"""Finds the files of src/main/java that do not compile yet and writes them into pom.xml's
outside list (between outside:begin and outside:end). Run after `mvn -B generate-sources`:
  python3 tools/outside.py
A file is outside when javac reports an error in it, or in a file it needs; repeats to a fixed point."""
import os, re, subprocess, sys, tempfile

os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
cp_file = 'target/compile-classpath.txt'
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=' + cp_file], check=True, stdout=subprocess.DEVNULL)
cp = open(cp_file).read().strip() + ':target/classes'


def sources(root):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))


own = sources('src/main/java')
always = sources('stubs') + sources('target/generated-sources/r')
# ButterKnife's bindings made by the last build, each standing for the class it binds
GEN = 'target/generated-sources/butterknife/'
made = {f: 'src/main/java/' + f[len(GEN):].replace('_ViewBinding.java', '.java') for f in sources(GEN)}
outside = set()
out = tempfile.mkdtemp()
while True:
    inside = [f for f in own if f not in outside]
    bindings = [g for g, f in made.items() if f not in outside]
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8',
                        '-source', '8', '-target', '8', '-d', out, '-cp', cp, '-sourcepath', 'target/generated-sources/r']
                       + inside + bindings + always, capture_output=True, text=True)
    bad = {made.get(m, m) for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)} & set(inside)
    if r.returncode == 0:
        break
    if not bad:
        sys.exit(r.stderr[-3000:])
    outside |= bad
    print(f'{len(outside)} outside', file=sys.stderr)

rel = sorted(f[len('src/main/java/'):] for f in outside)
pom = open('pom.xml').read()
block = ''.join(f'            <exclude>{f}</exclude>\n' for f in rel)
pom = re.sub(r'(<!-- outside:begin -->\n).*?(\s*<!-- outside:end -->)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(own) - len(rel)} of {len(own)} files inside')
