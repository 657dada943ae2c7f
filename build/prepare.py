#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that pom.xml copied to target/aar: its classes.jar goes into target/classes,
   its res/ into target/res-libs, made readable for Debian's aapt (API 29): <macro> expanded,
   -v30 and newer folders skipped, attributes newer than API 29 dropped.
2. Links src/main/res and the libraries' res/ with aapt into target/app.apk, with R.java for the
   app and each library package. Every resource named in the first commit's id tables
   (R$string, R$color, R$drawable, R$id, app/res/StringIds, app/res/DrawableIds,
   ui/dimens/Dimens, app/insets/ViewTags) keeps its number through a generated public.xml.
3. Copies src/main/java, less the files listed in build/left-out.txt, into
   target/generated-sources/app, the source root both compilers read.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
# attributes of API 30 and newer that aapt v1 with the API 29 framework does not know
# (textFontWeight, fontVariationSettings, ttcIndex, dialogCornerRadius, autofillHints and
# windowLayoutInDisplayCutoutMode are in the API 29 framework and stay: AppCompat reads them through
# its R.styleable at run time)
NEW_ATTRS = ['lStar', 'fontProviderSystemFontFamily',
             'windowSplashScreenBackground', 'windowSplashScreenAnimatedIcon',
             'windowSplashScreenAnimationDuration', 'windowSplashScreenIconBackgroundColor',
             'windowSplashScreenBrandingImage', 'preferMinimalPostProcessing',
             'queryAdvancedPermissions', 'attributionTags']


def unpack_aars():
    aar_dir = os.path.join(T, 'aar')
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        path = os.path.join(aar_dir, name)
        stamp = os.path.join(T, 'aar-x', name + '.%d' % os.path.getsize(path))
        out = os.path.join(T, 'aar-x', name)
        if name.endswith('.jar'):
            if not os.path.exists(stamp):
                zipfile.ZipFile(path).extractall(classes)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
            continue
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(path).extractall(out)
            jar = os.path.join(out, 'classes.jar')
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(classes)
            res = os.path.join(out, 'res')
            if os.path.isdir(res):
                clean_res(res, os.path.join(T, 'res-libs', name))
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(T, 'res-libs', name)
        r_txt = os.path.join(out, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            libs.append((package, res if os.path.isdir(res) else None))
    return libs


def clean_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, f), 'rb').read()
            if f.endswith('.xml'):
                text = data.decode('utf-8')
                text = expand_macros(text)
                for attr in NEW_ATTRS:
                    text = re.sub(r'\s(android:)?%s="[^"]*"' % attr, '', text)
                    text = re.sub(r'<item name="(android:)?%s">[^<]*</item>' % attr, '', text)
                    # a styleable keeps a slot for it under an app attribute, android_<name>, so
                    # the libraries' R.styleable.<Styleable>_android_<name> indexes exist
                    text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '<attr name="android_%s"/>' % attr, text)
                text = re.sub(r'<id name="', '<item type="id" name="', text)
                # android: attributes are the framework's: a styleable only names them
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                if folder.startswith('layout'):
                    text = text.replace('="@id/', '="@+id/')
                data = text.encode('utf-8')
            open(os.path.join(dst, folder, f), 'wb').write(data)


def expand_macros(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    if not macros:
        return text
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    return text


def macro_table(libs):
    """name -> value of every <macro> in the libraries' values folders."""
    table = {}
    for name in os.listdir(os.path.join(T, 'aar-x')):
        res = os.path.join(T, 'aar-x', name, 'res', 'values')
        if os.path.isdir(res):
            for f in os.listdir(res):
                text = open(os.path.join(res, f), encoding='utf-8').read()
                table.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    return table


def apply_macros(libs):
    table = macro_table(libs)
    if not table:
        return
    for _, res in libs:
        if not res:
            continue
        for folder, _, files in os.walk(res):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(folder, f)
                text = open(p, encoding='utf-8').read()
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: table.get(m.group(1), m.group(0)), text)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)


ID_TABLES = [('string', 'af/shizuku/manager/R$string.java'), ('color', 'af/shizuku/manager/R$color.java'),
             ('drawable', 'af/shizuku/manager/R$drawable.java'), ('id', 'af/shizuku/manager/R$id.java'),
             ('string', 'app/res/StringIds.java'), ('drawable', 'app/res/DrawableIds.java'),
             ('dimen', 'ui/dimens/Dimens.java'), ('id', 'app/insets/ViewTags.java')]


def given_ids():
    ids = {}
    for rtype, path in ID_TABLES:
        text = open(os.path.join(SRC, path), encoding='utf-8').read()
        for name, value in re.findall(r'public static int (\w+) = (0x[0-9A-Fa-f]+|\d+);', text):
            ids.setdefault(rtype, {})[name] = int(value, 0)
    return ids


def compat_attrs():
    """A res folder defining the android_<name> attributes that stand in styleables for NEW_ATTRS."""
    res = os.path.join(T, 'res-compat')
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    lines += ['  <attr name="android_%s" />' % attr for attr in NEW_ATTRS]
    lines.append('</resources>')
    open(os.path.join(res, 'values', 'attrs.xml'), 'w').write('\n'.join(lines) + '\n')
    return res


def aapt(libs, r_dir, apk, extra_res=None):
    res_args = ['-S', os.path.join(ROOT, 'src', 'main', 'res'), '-S', compat_attrs()]
    if extra_res:
        res_args += ['-S', extra_res]
    for _, res in libs:
        if res:
            res_args += ['-S', res]
    packages = sorted({p for p, _ in libs if p != 'af.shizuku.manager'})
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', r_dir, '-F', apk, '--extra-packages', ':'.join(packages)] + res_args
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')


def defined(r_java):
    out, rtype = {}, None
    for line in open(r_java, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            rtype = m.group(1)
        m = re.match(r'\s*public static final int (\w+)=', line)
        if m and rtype:
            out.setdefault(rtype, set()).add(m.group(1))
    return out


def link(libs):
    first_r = os.path.join(T, 'r-first')
    aapt(libs, first_r, os.path.join(T, 'app-first.apk'))
    have = defined(os.path.join(first_r, 'af', 'shizuku', 'manager', 'R.java'))
    pub_res = os.path.join(T, 'res-public')
    os.makedirs(os.path.join(pub_res, 'values'), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for rtype, table in sorted(given_ids().items()):
        for name, value in sorted(table.items(), key=lambda kv: kv[1]):
            if name in have.get(rtype, ()):
                lines.append('  <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, value))
            if name in have.get(rtype, ()) and rtype == 'id':
                lines.append('  <item type="id" name="%s" />' % name)
    lines.append('</resources>')
    open(os.path.join(pub_res, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    aapt(libs, os.path.join(T, 'generated-sources', 'r'), os.path.join(T, 'app.apk'), pub_res)


def left_out():
    out = []
    for line in open(os.path.join(ROOT, 'build', 'left-out.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            out.append(line.split()[0])
    return out


def copy_sources():
    dst = os.path.join(T, 'generated-sources', 'app')
    shutil.rmtree(dst, ignore_errors=True)
    skip = left_out()
    for folder, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), SRC)
            if any(rel == s or (s.endswith('/') and rel.startswith(s)) for s in skip):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, f), os.path.join(dst, rel))


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.apk'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=af.shizuku.manager\n')


if __name__ == '__main__':
    libs = unpack_aars()
    apply_macros(libs)
    link(libs)
    copy_sources()
    test_config()
