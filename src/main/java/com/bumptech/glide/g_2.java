/*
 * Holds the parts and settings as public mutable fields with no checks, so any code holding the
 * object can set or replace them. Only a, b, l and m are filled in at construction; every other
 * field stays null until assigned.
 */
package com.bumptech.glide;

import actions.OwnerAction;

import cache.DiskCacheFactory;
import cache.MemoryCache;
import cache.MemorySizeCalculator;

import collection.CompactMap;

import com.rennotor.ringover.ui.incall.DexLoaderHelper;

import engine.LoadEngine;

import executor.TaskExecutor;

import java.util.List;

import pool.ArrayPool;
import pool.BitmapPool;

import util.SizedStore;

public final class g_2 {
    public LoadEngine c;
    public BitmapPool d;
    public ArrayPool e;
    public MemoryCache f;
    public TaskExecutor g;
    public TaskExecutor h;
    public DiskCacheFactory i;
    public MemorySizeCalculator j;
    public androidx.datastore.preferences.protobuf.h_2 k;
    public DexLoaderHelper n;
    public TaskExecutor o;
    public List p;
    public final CompactMap a = new CompactMap();
    /**
     * Starts with a capacity argument of 16.
     */
    public final SizedStore b = new SizedStore(16);
    public final int l;
    public final OwnerAction m;

    public g_2() {
        l = 4;
        // l is fixed at 4, and m is an OwnerAction given this object and code 13, so the action
        // refers back to this instance.
        m = new OwnerAction(this, 13);
    }
}
