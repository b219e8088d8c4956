/*
 * Deletes WorkProgress rows through prepared queries, sorts a dependency graph depth first, runs
 * callables one after another on an executor, validates builder fields, delegates zip scanning,
 * runs a one-connection server socket on a daemon thread, and builds objects from lazy providers.
 * The four untyped slots source, registry, executor and thread mean something different for each
 * constructor. Each method casts the slots back to the types its matching constructor stored. Only
 * the constructor that fills a slot with the right type makes a given method usable on that
 * instance.
 */
package app.support;

import android.content.Context;
import android.util.SparseArray;

import androidx.room.y_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.e0_2;
import com.google.android.play.core.assetpacks.m1_2;
import com.google.android.play.core.assetpacks.p1_2;

import common.ChooseTypeListener;
import common.RolloutVariant;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public final class ResourceHolder implements inject.InstanceFactory, deferred.DeferredValue, extract.ZipScanner, server.SocketServer {
    /**
     * Each method casts these slots to the types its constructor stored, so calling a method on an
     * instance built by another constructor fails with ClassCastException.
     */
    public Object source;
    public Object registry;
    public Object executor;
    public Object thread;

    /**
     * Database mode: executor holds the variant-0 query, which deletes one work spec's
     * WorkProgress rows, and thread holds the variant-1 query, which deletes all of them; registry
     * gets a HideKeyboardEvent tied to this holder and the database.
     */
    public ResourceHolder(androidx.room.u_2 database) {
        this.source = database;
        this.registry = new HideKeyboardEvent(this, database, 4);
        this.executor = new WorkProgressQuery(database, 0);
        this.thread = new WorkProgressQuery(database, 1);
    }

    /**
     * Binds the id to the query's only placeholder, at index 1; a null id is bound as SQL NULL,
     * and because work_spec_id=NULL is never true in SQL it matches no rows. The update runs
     * between c() and k(), o() is reached only when executeUpdate returns normally, and the
     * finally block hands the statement back through d() whether or not the update throws.
     */
    public final void deleteByWorkSpecId(String str) {
        androidx.room.u_2 database = (androidx.room.u_2) this.source;
        database.b();
        y_2 query = (y_2) this.executor;
        sqlite.Statement statement = query.a();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        database.c();
        try {
            statement.executeUpdate();
            database.o();
        } finally {
            database.k();
            query.d(statement);
        }
    }

    /**
     * Same sequence as deleteByWorkSpecId, but it uses the parameterless query in thread, so
     * nothing is bound before execution.
     */
    public final void deleteAll() {
        androidx.room.u_2 database = (androidx.room.u_2) this.source;
        database.b();
        y_2 query = (y_2) this.thread;
        sqlite.Statement statement = query.a();
        database.c();
        try {
            statement.executeUpdate();
            database.o();
        } finally {
            database.k();
            query.d(statement);
        }
    }

    /**
     * The mode follows i: 2 fills the slots with index-keyed maps, 10 leaves all four null, and
     * any other value sets up the dependency map in registry that topologicalVisit reads.
     */
    public ResourceHolder(int i) {
        if (i != 2) {
            if (i != 10) {
                this.source = new sync.FixedPool(10, 1);
                this.registry = new collections.SimpleMap();
                this.executor = new ArrayList();
                this.thread = new HashSet();
            }
        } else {
            this.source = new collections.IndexedMap();
            this.registry = new SparseArray();
            this.executor = new collections.LongMap();
            this.thread = new collections.IndexedMap();
        }
    }

    /**
     * Depth-first post-order visit: sorted holds finished nodes and visiting holds the current
     * path, so meeting a node already in visiting means a cycle and throws. A node's dependencies
     * from registry are appended before the node itself; with A mapped to [B] and B to [C],
     * visiting A appends C, B, A. A node with no entry is a leaf. Passing the same two collections
     * across calls makes shared dependencies appear once.
     */
    public final void topologicalVisit(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList edges = (ArrayList) ((collections.SimpleMap) this.registry).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                topologicalVisit(edges.get(i), sorted, visiting);
            }
        }
        // The node leaves the path before it joins sorted, so another branch can reach it later
        // without a false cycle report; the sorted check at the top then returns early.
        visiting.remove(node);
        sorted.add(node);
    }

    /**
     * Serial queue mode: registry starts as an already completed Task that serves as the tail of
     * the chain, executor is a plain lock object, and source is the executor every step runs on.
     */
    public ResourceHolder(Executor executor) {
        this.registry = Tasks.forResult((Object) null);
        this.executor = new Object();
        this.thread = new ThreadLocal();
        this.source = executor;
        executor.execute(new crash.QueueRunnable(this, 0));
    }

    /**
     * Runs the callable only after every task queued before it. It chains the step onto the
     * current tail, then replaces the tail with a continuation of that step. continueWith runs
     * whatever the earlier outcome, so a failing callable does not keep later ones from starting.
     * The lock keeps two concurrent callers from chaining onto the same tail.
     */
    public final Task enqueueTask(Callable callable) {
        synchronized (this.executor) {
            Task taskContinueWith = ((Task) this.registry).continueWith((Executor) this.source, new OpenOverlaySettingsEvent(this, callable, 19));
            this.registry = taskContinueWith.continueWith((Executor) this.source, new continuation.CompletionHandler(this, 29));
            return taskContinueWith;
        }
    }

    /**
     * For callables that return a Task themselves: continueWithTask makes the returned step, and
     * so the next queued one, complete only when that inner Task does, not when the callable
     * returns.
     */
    public final Task enqueueTaskAsync(Callable callable) {
        synchronized (this.executor) {
            Task taskContinueWithTask = ((Task) this.registry).continueWithTask((Executor) this.source, new OpenOverlaySettingsEvent(this, callable, 19));
            this.registry = taskContinueWithTask.continueWith((Executor) this.source, new continuation.CompletionHandler(this, 29));
            return taskContinueWithTask;
        }
    }

    public ResourceHolder(relay.RelayHandler handler) {
        this.registry = handler;
    }

    /**
     * Each missing property appends its name, and each name starts with a space; with
     * rolloutVariant and parameterKey missing the message reads "Missing required properties:
     * rolloutVariant parameterKey". str stays empty, and the listener is built, only when all four
     * are set.
     */
    public final ChooseTypeListener build() {
        String str = ((RolloutVariant) this.source) == null ? " rolloutVariant" : "";
        if (((String) this.registry) == null) {
            str = str.concat(" parameterKey");
        }
        if (((String) this.executor) == null) {
            str = android.support.v4.media.c_2.k(str, " parameterValue");
        }
        if (((Long) this.thread) == null) {
            str = android.support.v4.media.c_2.k(str, " templateVersion");
        }
        if (str.isEmpty()) {
            return new ChooseTypeListener((RolloutVariant) this.source, (String) this.registry, (String) this.executor, (Long) this.thread);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * thread is a set backed by a ConcurrentHashMap, so several threads can add to it and read it
     * without outside locking.
     */
    public ResourceHolder(schedule.ScheduleCallback callback, com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener listener, ScheduledExecutorService scheduledExecutorService) {
        this.thread = Collections.newSetFromMap(new ConcurrentHashMap());
        this.source = callback;
        this.registry = listener;
        this.executor = scheduledExecutorService;
    }

    public ResourceHolder(Object first, Object second, Object third, Object fourth, int i) {
        this.source = first;
        this.registry = second;
        this.executor = third;
        this.thread = fourth;
    }

    @Override
    public final void scanZip(ZipFile zipFile, HashSet hashSet) throws IOException {
        extract.ZipExtractor extractor = (extract.ZipExtractor) this.thread;
        extract.ExtractRequest request = (extract.ExtractRequest) this.source;
        filters.NameFilter filter = new filters.NameFilter(this);
        Pattern pattern = extract.ZipExtractor.NAME_PATTERN;
        // Hands the request and the caller's name set to the extractor, with a NameFilter wrapping
        // this holder as the filter.
        extractor.scan(request, hashSet, filter);
    }

    public ResourceHolder(extract.ZipExtractor extractor, extract.ExtractRequest request, HashSet hashSet, AtomicBoolean atomicBoolean) {
        this.thread = extractor;
        this.source = request;
        this.registry = hashSet;
        this.executor = atomicBoolean;
    }

    @Override
    public final void startServer(endpoint.ServerConfig serverConfig, extract.ConnectionHandler handler) throws IOException {
        String address = (String) serverConfig.values.get("address");
        // "*" binds to all interfaces; a missing address resolves to loopback.
        InetAddress bindAddress = !"*".equals(address) ? InetAddress.getByName(address) : null;
        String port = (String) serverConfig.values.get("port");
        // With no port entry the socket listens on 6300; a non-numeric value makes parseInt throw
        // NumberFormatException before anything is bound. A backlog of 1 asks the OS to queue at
        // most one pending connection.
        this.executor = new ServerSocket(port == null ? 6300 : Integer.parseInt(port), 1, bindAddress);
        // The thread is kept in the thread slot so shutdown can join it; as a daemon it does not
        // keep the process alive on its own.
        Thread thread = new Thread(new kotlinx.coroutines.internal.g_2(1, this, handler));
        this.thread = thread;
        thread.setName(ResourceHolder.class.getName());
        ((Thread) this.thread).setDaemon(true);
        ((Thread) this.thread).start();
    }

    @Override
    public final void closeStream() throws IOException {
        androidx.emoji2.text.s_2 connection = (androidx.emoji2.text.s_2) this.source;
        if (connection != null && connection.c && !((Socket) connection.k).isClosed()) {
            connection.b(true, false);
        }
    }

    /**
     * Relies on startServer having stored the ServerSocket and the Thread. Closing the socket
     * first makes any accept() blocked on it throw, so the listening thread can end; a() on source
     * runs under the socket's monitor, and join then waits for that thread.
     */
    @Override
    public final void shutdown() throws IOException, InterruptedException {
        ((ServerSocket) this.executor).close();
        synchronized (((ServerSocket) this.executor)) {
            if (((androidx.emoji2.text.s_2) this.source) != null) {
                ((androidx.emoji2.text.s_2) this.source).a();
            }
        }
        ((Thread) this.thread).join();
    }

    /**
     * Resolves every provider on each call and builds a new JobPlanner from the context, event
     * store and planner config.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((lazy.InstanceProvider) this.source).get();
        storage.EventStore eventStore = (storage.EventStore) ((lazy.InstanceProvider) this.registry).get();
        jobs.PlannerConfig plannerConfig = (jobs.PlannerConfig) ((lazy.InstanceProvider) this.executor).get();
        time.Clock clock = (time.Clock) ((lazy.InstanceProvider) this.thread).get();
        return new jobs.JobPlanner(context, eventStore, plannerConfig);
    }

    /**
     * Resolves the three deferred values on every call and passes them, with the context from
     * source, to a new instance; nothing is cached here.
     */
    @Override
    public final Object zza() {
        Context context = ((p1_2) this.source).a();
        Object extractor = ((deferred.DeferredValue) this.registry).zza();
        Object service = ((deferred.DeferredValue) this.executor).zza();
        Object sessions = ((deferred.DeferredValue) this.thread).zza();
        return new com.google.android.play.core.assetpacks.k_2(context, (com.google.android.play.core.assetpacks.o_2) extractor, (m1_2) service, (e0_2) sessions);
    }
}
