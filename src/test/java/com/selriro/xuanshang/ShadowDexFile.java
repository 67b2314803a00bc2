/*
 * Robolectric shadow for DexFile that replaces its constructor, entries() and close(). entries()
 * looks up every class-path root holding the ARouter routes package, in jars and in directories
 * alike, and turns each .class path under it into a dotted class name. The constructor and close
 * do nothing.
 */
package com.selriro.xuanshang;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import dalvik.system.DexFile;

/**
 * Host set-up: Robolectric has no dex files, so ARouter, which lists the classes of its routes
 * package in the app's dex, is given those found on the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        // getResources can return several URLs, one for each jar or directory that holds this
        // package.
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    add(names, entry.getName());
                }
            } else {
                for (String file : new File(url.toURI()).list()) {
                    add(names, ROUTES + "/" + file);
                }
            }
        }
        // The TreeSet gives the names sorted and without the duplicates two roots would produce.
        return Collections.enumeration(names);
    }

    private static void add(TreeSet<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            // Drops the 6 characters of ".class" and turns slashes into dots, so
            // "com/alibaba/android/arouter/routes/X.class" becomes
            // "com.alibaba.android.arouter.routes.X".
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
