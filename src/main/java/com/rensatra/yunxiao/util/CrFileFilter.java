/*
 * Filename filter that accepts only names ending in ".cr". The match is case-sensitive, so "A.CR"
 * is rejected.
 */
package com.rensatra.yunxiao.util;

import java.io.File;
import java.io.FilenameFilter;

class CrFileFilter implements FilenameFilter
{
    final ToastOwner owner;

    CrFileFilter(ToastOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String filename)
    {
        return filename.endsWith(".cr");
    }
}
