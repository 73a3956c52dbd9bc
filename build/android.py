#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied and builds the Android resources with Debian's aapt.

Each AAR's classes.jar (its classes and Kotlin module files) goes into the class output folder (main AARs into target/classes, test-only
ones into target/test-classes), so that the compilers and Robolectric see them. The libraries' res/
and the app's own res/ are packaged with aapt against framework-res.apk; that gives R classes for
the app and every library package (target/generated-sources/r), the resource file Robolectric
loads, and com/android/tools/test_config.properties, which points Robolectric at both.

Usage: android.py <target dir> <framework-res.apk> <app package>
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework, package = sys.argv[1:4]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def unpack(kind, classes_dir):
    folder = os.path.join(target, kind)
    res_dirs, packages = [], set()
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            entries = aar.namelist()
            if 'classes.jar' in entries:
                with aar.open('classes.jar') as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if entry.endswith(('.class', '.kotlin_module')):
                            classes.extract(entry, classes_dir)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            found = re.search(r'package="([^"]+)"', manifest)
            if found:
                packages.add(found.group(1))
            res = [e for e in entries if e.startswith('res/') and not e.endswith('/')]
            if res:
                out = os.path.join(target, 'aar-res', name[:-4])
                for entry in res:
                    aar.extract(entry, out)
                res_dirs.append(os.path.join(out, 'res'))
    return res_dirs, packages


def fix(res_dir):
    # Two fixes this aapt needs: <id name="x"/> is written as an item, and the API 31 attribute
    # android:lStar, which the framework-res here lacks, is dropped.
    for root, _, files in os.walk(res_dir):
        if not os.path.basename(root).startswith('values'):
            continue
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


shutil.rmtree(os.path.join(target, 'aar-res'), ignore_errors=True)
classes = os.path.join(target, 'classes')
res_dirs, packages = unpack('aar-files', classes)
unpack('test-aar-files', os.path.join(target, 'test-classes'))
for d in res_dirs:
    fix(d)
r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
os.makedirs(os.path.join(target, 'assets'), exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml')]
app_res = os.path.join(base, 'src/main/res')
if os.path.isdir(app_res):
    command += ['-S', app_res]
for d in res_dirs:
    command += ['-S', d]
command += ['-I', framework, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(packages - {package}))]
subprocess.run(command, check=True)
config = os.path.join(classes, 'com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
            f"android_merged_assets={target}/assets\n"
            f"android_resource_apk={target}/resources.ap_\n"
            f"android_custom_package={package}\n")
