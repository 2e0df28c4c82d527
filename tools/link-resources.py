#!/usr/bin/env python3
"""Unpacks the served AARs and links the app's resources with theirs, using Debian's aapt.

Usage: link-resources.py TARGET_DIR

Unpacks each AAR that Maven copied to TARGET_DIR/aar/<name>.aar into TARGET_DIR/aar/<name>/ and its
classes (classes.jar, libs/*.jar) into TARGET_DIR/classes, which is on every class path. Rewrites the
library resources into TARGET_DIR/lib-res/<name>/ so that aapt (Android 10 era) reads them, then runs
one `aapt package` over src/main/res and every library res folder. It writes:
  TARGET_DIR/generated-sources/r/   R classes of the app, of org.mozilla.fennec_fdroid and of each library
  TARGET_DIR/resources.ap_          the resource package Robolectric loads
  TARGET_DIR/AndroidManifest.xml    the app manifest with the libraries' activities, receivers, services
                                    and providers merged in
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
APP_EXTRA_PACKAGES = ['org.mozilla.fennec_fdroid']


def too_new(folder):
    """True for a res folder qualified -v30 and up: it names framework attributes newer than API 29."""
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            tag = a.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen or name == 'android:lStar':
                return ''
            seen.add(name)
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            return tag

        body = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(2), flags=re.S)
        return m.group(1) + body + m.group(3)

    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def library_macros(src):
    """The <macro> values of a library, to be inlined where @macro/ names them."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, name), encoding='utf-8') as f:
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    return macros


def copy_library_res(src, dst):
    os.makedirs(dst)
    macros = library_macros(src)
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        names = os.listdir(os.path.join(src, folder))
        if not names:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in names:
            s = os.path.join(src, folder, name)
            d = os.path.join(dst, folder, name)
            if name.endswith('.xml'):
                with open(s, encoding='utf-8') as f:
                    text = f.read()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                for _ in range(3):
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if folder.startswith('values'):
                    text = rewrite_values(text)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                with open(d, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(s, d)


def merged_manifest(app_manifest, library_manifests, out):
    ET.register_namespace('android', ANDROID_NS)
    tree = ET.parse(app_manifest)
    application = tree.getroot().find('application')
    name, package = '{%s}name' % ANDROID_NS, tree.getroot().get('package')
    declared = {a.get(name): a for a in application}
    for path in library_manifests:
        lib = ET.parse(path).getroot().find('application')
        if lib is None:
            continue
        for component in lib:
            if component.tag not in ('activity', 'receiver', 'service', 'provider'):
                continue
            for element in component.iter():  # a provider's authorities name the app
                element.attrib.update({k: v.replace('${applicationId}', package) for k, v in element.attrib.items()})
            first = declared.setdefault(component.get(name), component)
            if first is component:
                application.append(component)
            else:  # declared by several libraries (androidx.startup): the first gathers their meta-data
                known = {m.get(name) for m in first.findall('meta-data')}
                first.extend(m for m in component.findall('meta-data') if m.get(name) not in known)
    tree.write(out, encoding='utf-8', xml_declaration=True)


def unpack_aars(aar_dir, classes):
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(aar_dir, name)
        out = os.path.join(aar_dir, name[:-4])
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out, [n for n in z.namelist()
                               if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt') or n.endswith('.jar')])
        libs = os.path.join(out, 'libs')
        jars = ['classes.jar'] + (sorted('libs/' + j for j in os.listdir(libs)) if os.path.isdir(libs) else [])
        for jar in jars:
            if os.path.exists(os.path.join(out, jar)):
                with zipfile.ZipFile(os.path.join(out, jar)) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')
                                           or n.startswith('META-INF/services/') or n.endswith('.kotlin_module')])


def library_r_classes(app_r, libraries, gen):
    """Writes each library's R class with just the symbols its R.txt names, ids taken from the app's R."""
    with open(app_r, encoding='utf-8') as f:
        text = re.sub(r'/\*.*?\*/', '', f.read(), flags=re.S)
    fields = {}
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, flags=re.S):
        for field in re.finditer(r'public static (?:final )?int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);',
                                 block.group(2), flags=re.S):
            fields[(block.group(1), field.group(2))] = field.group(0)
    for package, r_txt in libraries:
        types = {}
        with open(r_txt, encoding='utf-8') as f:
            for line in f:
                parts = line.split()
                if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                    types.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
        out = os.path.join(gen, *package.split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for t in sorted(types):
                f.write('    public static final class %s {\n' % t)
                for field in types[t]:
                    f.write('        %s\n' % field)
                f.write('    }\n')
            f.write('}\n')


def main():
    target = os.path.abspath(sys.argv[1])
    root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    aar_dir = os.path.join(target, 'aar')
    lib_res = os.path.join(target, 'lib-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    for d in (lib_res, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    unpack_aars(aar_dir, os.path.join(target, 'classes'))

    libraries, res_dirs, manifests = [], [], []
    for name in sorted(os.listdir(aar_dir)):
        manifest = os.path.join(aar_dir, name, 'AndroidManifest.xml')
        if name.endswith('.aar'):
            continue
        if not os.path.exists(manifest):
            continue
        manifests.append(manifest)
        package = ET.parse(manifest).getroot().get('package')
        res = os.path.join(aar_dir, name, 'res')
        r_txt = os.path.join(aar_dir, name, 'R.txt')
        if package and package not in dict(libraries) and os.path.exists(r_txt):
            libraries.append((package, r_txt))
        if os.path.isdir(res):
            copy_library_res(res, os.path.join(lib_res, name))
            if any(os.listdir(os.path.join(lib_res, name, f)) for f in os.listdir(os.path.join(lib_res, name))):
                res_dirs.append(os.path.join(lib_res, name))

    manifest = os.path.join(target, 'AndroidManifest.xml')
    merged_manifest(os.path.join(root, 'src/main/AndroidManifest.xml'), manifests, manifest)

    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
               '-I', FRAMEWORK, '-M', manifest, '-S', os.path.join(root, 'src/main/res')]
    for d in res_dirs:
        command += ['-S', d]
    command += ['-J', gen, '-F', os.path.join(target, 'resources.ap_'),
                '--extra-packages', ':'.join(APP_EXTRA_PACKAGES)]
    subprocess.run(command, check=True)
    library_r_classes(os.path.join(gen, 'org', 'mozilla', 'fenix', 'R.java'), libraries, gen)


if __name__ == '__main__':
    main()
