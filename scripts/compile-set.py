#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles on its own (no implicit sources)
and writes the rest as excludes into pom.xml. Needs `mvn generate-sources` run first and the
class path in target/cp.txt (mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt).
Usage: python3 scripts/compile-set.py [--write] [--errors REGEX]
--errors prints the errors that a compile of the whole tree gives in the files matching REGEX."""
import glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)

def java_files(top):
    out = []
    for d, _, fs in os.walk(top):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    return sorted(out)

src = [f for f in java_files('src/main/java') if not os.path.basename(f).startswith('R$')]
fixed = java_files('stubs') + java_files('target/generated-sources/r')
cp = open('target/cp.txt').read().strip() + ':target/aar-classes:target/kotlin-classes'
# The Kotlin files compile first (Maven's kotlin plugin); javac sees their classes.
kt = subprocess.run(['mvn', '-o', '-q', '-B', 'build-helper:add-source@sources', 'kotlin:compile@compile'], capture_output=True, text=True)
if kt.returncode:
    print('Kotlin compile failed, using the Kotlin classes of the last good compile:', kt.stdout[-1500:], file=sys.stderr)
else:
    shutil.rmtree('target/kotlin-classes', ignore_errors=True)
for d, _, fs in os.walk('src/main/java'):
    for f in fs:
        if f.endswith('.kt'):
            rel = os.path.relpath(d, 'src/main/java')
            for c in [] if kt.returncode else glob.glob(os.path.join('target/classes', rel, f[:-3] + '*.class')):
                os.makedirs(os.path.join('target/kotlin-classes', rel), exist_ok=True)
                shutil.copy(c, os.path.join('target/kotlin-classes', rel))
current = set(src)
out = tempfile.mkdtemp()
err_re = re.compile(r'^(\S+\.java):\d+: error:', re.M)
for round_ in range(60):
    args = ['javac', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-implicit:none', '-sourcepath', '',
            '-encoding', 'UTF-8', '--release', '17', '-cp', cp, '-d', out]
    with open(os.path.join(out, 'files'), 'w') as f:
        f.write('\n'.join(sorted(current) + fixed))
    r = subprocess.run(args + ['@' + os.path.join(out, 'files')], capture_output=True, text=True)
    bad = {os.path.relpath(p) for p in err_re.findall(r.stderr)}
    if round_ == 0 and '--errors' in sys.argv:
        pat = re.compile(sys.argv[sys.argv.index('--errors') + 1])
        blocks = re.split(r'(?m)^(?=\S+\.java:\d+: error:)', r.stderr)
        print(''.join(b for b in blocks if pat.search(b.split(':', 1)[0])))
        sys.exit(0)
    fixed_bad = [b for b in bad if b not in current]
    if fixed_bad:
        print('errors in stubs or generated R:', '\n'.join(sorted(fixed_bad)[:20]), r.stderr[:3000], file=sys.stderr)
        sys.exit(2)
    print(f'round {round_}: {len(current)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad:
        break
    current -= bad
excluded = sorted(set(src) - current)
print(f'in build: {len(current)}, excluded: {len(excluded)}')
if '--write' in sys.argv:
    pom = open('pom.xml').read()
    lines = ''.join(f'            <exclude>{os.path.relpath(e, "src/main/java")}</exclude>\n' for e in excluded)
    pom = re.sub(r'(<!-- NOT-YET-IN-BUILD -->\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    # Each excluded file under the reason it stays out (the families come from the inventory).
    fam = {}
    inv = '../shared/inventory/library-fragments.tsv'
    if os.path.exists(inv):
        for line in open(inv).read().splitlines()[1:]:
            cols = line.split('\t')
            fam[cols[0]] = cols[1]
    module = ('com/galvonor/screenrecorder/service/', 'com/galvonor/screenrecorder/ui/record/BaseRecordFragment',
              'com/galvonor/screenrecorder/ui/tutorial/', 'com/galvonor/screenrecorder/view/CustomFunctionView',
              'com/galvonor/screenrecorder/view/gif/')
    other = ('com/ym/', 'veltalin/', 'com/pridelor/', 'qcom/', 'com/torsavia/', 'com/android/')
    reasons = {'lib': {}, 'module': [], 'other': [], 'app': []}
    for e in excluded:
        rel = os.path.relpath(e, 'src/main/java')
        if rel in fam:
            reasons['lib'].setdefault(fam[rel], []).append(os.path.basename(rel)[:-5])
        elif rel.startswith(module):
            reasons['module'].append(rel)
        elif rel.startswith(other):
            reasons['other'].append(rel)
        else:
            reasons['app'].append(rel)
    text = ('Decompiled copies of library internals in `unnamed/` that no compiled code of the app calls '
            '(the app uses the served libraries):\n\n')
    text += ''.join(f'- {f} ({len(n)}): {", ".join(n)}\n' for f, n in sorted(reasons['lib'].items()))
    if reasons['module']:
        text += ('\nThe module layer\'s record screen, not yet in the build: it stands on about twenty classes of the '
             'other version\'s record screen that the tree lacks (its video config and config manager, recorder and '
             'timer helpers, ad view model and interstitial request, the audio-source, extra-function and '
             'video-function dialogs, event reporting, record limit) and on its own layout, menu and binding:\n\n') + ''.join(f'- `{r}`\n' for r in reasons['module'])
    if reasons['other']:
        text += ('\nOf the other app version and its modules: no screen, command or handler, nothing calls them, and they '
             'need more than small mends (each reason under "Why the remaining app classes stay out"):\n\n') + ''.join(f'- `{r}`\n' for r in reasons['other'])
    text += ('\nApp classes that stay out as a plain repeat of a built class or a copy of a library\'s internals '
             '(each reason under "Why the remaining app classes stay out"):\n\n') + ''.join(f'- `{r}`\n' for r in reasons['app'])
    readme = open('README.md').read()
    marker = '<!-- generated by scripts/compile-set.py -->\n'
    head = readme.split(marker)[0]
    open('README.md', 'w').write(head + marker + f'{len(excluded)} files of src/main/java stay out of the build (excluded in pom.xml):\n\n' + text)
