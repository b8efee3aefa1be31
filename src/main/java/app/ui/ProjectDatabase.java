/*
 * Opens and manages a SQLite project database over JDBC, optionally paired with a separate diff
 * database that receives mirrored writes. The static open methods connect, may first copy the file
 * to a working copy and patch an old schema, and then build an instance whose stores are given
 * this object. Single operations use beginTransaction and commitTransaction. beginBatch and
 * endBatch nest, and while a batch is open they turn those single-operation calls into no-ops, so
 * all writes join one outer transaction. The owning thread and stack trace are recorded so that
 * use from another thread is logged. close ends open batches, closes both connections and deletes
 * a working copy.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import org.sqlite.SQLiteConfig;

public class ProjectDatabase {

    public static final String VERSION = "20261212";

    /**
     * Not final because saveAs closes it and reconnects; getConnection always returns the current
     * one.
     */
    private Connection connection;

    /**
     * Callers see only the base store types through the getters, whichever variant the constructor
     * picked; these fields are not reassigned afterwards.
     */
    private ModelStore modelStore = null;
    private ObjectStore objectStore = null;
    private RelationStore relationStore = null;
    private PropertyStore propertyStore = null;
    private RecordStore recordStore = null;
    private LinkStore linkStore = null;
    /**
     * Final, while the other store fields are not; the same class serves both modes and receives
     * the diff connection even when it is null.
     */
    private final ShapeStore shapeStore;
    private final CollectionStore collectionStore;

    /**
     * close deletes whatever file this holds, so pointing it at a user's project file would delete
     * that file; open sets it only to a working copy.
     */
    private File projectFile;
    /**
     * The file the connection actually opened, which is the working copy when one was made; close
     * clears it, after which saveAs does nothing.
     */
    private File databaseFile;

    private HistoryManager historyManager;

    /**
     * A non-null diff connection swaps in the Diff* variants of the object, model, relation,
     * property and link stores; the shape and collection stores take the diff connection
     * themselves. The record store is always the plain one. The history manager is
     * built on whichever property store was chosen, so it has to be created last.
     */
    private ProjectDatabase(Connection connection, Connection diffConnection) {
        this.connection = connection;
        this.diffConnection = diffConnection;
        if (diffConnection == null) {
            this.objectStore = new ObjectStore(this);
            this.modelStore = new ModelStore(this);
            this.relationStore = new RelationStore(this);
            this.propertyStore = new PropertyStore(this);
            this.linkStore = new LinkStore(this);
        } else {
            this.objectStore = new DiffObjectStore(this, diffConnection);
            this.modelStore = new DiffModelStore(this, diffConnection);
            this.relationStore = new DiffRelationStore(this, diffConnection);
            this.propertyStore = new DiffPropertyStore(this, diffConnection);
            this.linkStore = new DiffLinkStore(this, diffConnection);
        }
        this.recordStore = new RecordStore(this);
        this.shapeStore = new ShapeStore(this, diffConnection);
        this.collectionStore = new CollectionStore(this, diffConnection);
        this.historyManager = new HistoryManager(propertyStore);
    }

    /**
     * Shortcut for a fresh database: tables and indexes are created and no diff file is used.
     * Returns null if the driver is missing or SQLite fails.
     */
    public static ProjectDatabase open(File databaseFile) {
        return open(databaseFile, true, null);
    }

    /**
     * Opens or creates the file writable, with no working copy and no schema patching, then
     * creates tables and, if asked, indexes. PROJECT_INFO is not read, so teamwork stays false on
     * this path.
     */
    public static ProjectDatabase open(File databaseFile, boolean createIndexes, File diffFile) {
        try {
            // Loading the driver class registers it with DriverManager; a ClassNotFoundException
            // is caught below and yields null.
            Class.forName("org.sqlite.JDBC");
            Connection connection = DriverManager.getConnection(
                "jdbc:sqlite:" + databaseFile.getAbsolutePath());

            Statement stm = connection.createStatement();
            // Main connections made here use UTF-8 text encoding and no foreign-key enforcement,
            // and SQLite does not wait for disk sync on writes, which speeds writes but loosens
            // crash durability.
            stm.execute("PRAGMA encoding = \"UTF-8\"");
            stm.execute("PRAGMA foreign_keys = false");
            stm.execute("PRAGMA synchronous = OFF");
            stm.close();

            Connection diffConnection = null;
            // On this path a diff file is only created, never reused. If it already exists, an
            // error is logged and the database opens with the plain stores. If creating it fails,
            // createDatabase returns null with the same effect.
            if (diffFile != null) {
            	if (diffFile.exists()) {
            		Logger.error("Cannot create diff to exiting file for new project");
            	}
            	else {
            		diffConnection = createDatabase(diffFile);
            	}
            }

            ProjectDatabase db = new ProjectDatabase(connection, diffConnection);
            db.databaseFile = databaseFile;

            // Tables come first, then the optional indexes, each set in its own committed
            // transaction.
            db.createTables();
            if (createIndexes) {
                db.createIndexes();
            }

            return db;
        }
        catch (SQLException e) {
            Logger.logException(e);
            // Only an exception whose message is exactly this text sets the static flag; any other
            // SQL error is just logged and null is returned.
            if ("out of memory".equals(e.getMessage())) {
                outOfMemory = true;
            }
        }
        catch (ClassNotFoundException e) {
            Logger.logException(e);
        }
        return null;
    }

    private static Connection createDatabase(File diffFile) {
    	try {
            Class.forName("org.sqlite.JDBC");
            Connection connection = DriverManager.getConnection(
                "jdbc:sqlite:" + diffFile.getAbsolutePath());

            Statement stm = connection.createStatement();
            stm.execute("PRAGMA encoding = \"UTF-8\"");
            stm.execute("PRAGMA foreign_keys = false");
            stm.execute("PRAGMA synchronous = OFF");
            stm.close();

            stm = connection.createStatement();
            for (int i = 0; i < SchemaScripts.CREATE_DIFF_TABLES.length; i++) {
                stm.execute(SchemaScripts.CREATE_DIFF_TABLES[i]);
            }
            stm.close();

            return connection;
        }
        catch (SQLException e) {
            Logger.logException(e);
        }
        catch (ClassNotFoundException e) {
            Logger.logException(e);
        }
        return null;
	}

	/**
	 * Opens writable on a fresh working copy, with the upgrade check and no diff file; close later
	 * deletes the copy.
	 */
	public static ProjectDatabase openWithWorkingCopy(File databaseFile) {
        return open(databaseFile, false, true, null);
    }

    /**
     * Same as the full open with the upgrade check on and no diff file.
     */
    public static ProjectDatabase open(File databaseFile, boolean readOnly, boolean copyFiles) {
        return open(databaseFile, readOnly, copyFiles, null);
	}

    public static ProjectDatabase open(File databaseFile, boolean readOnly, boolean copyFiles, File diffFile) {
        return open(databaseFile, readOnly, copyFiles, true, diffFile);
    }

    /**
     * With copyFiles, the given file is copied first and the copy is opened. With checkUpgrade,
     * the stored DB_VERSION is checked and patched if PatchChecker asks for it. A read-only open
     * that needs a patch is moved to a writable working copy, patched, and then reopened
     * read-only. A missing PROJECT_INFO row or a failed patch returns null, as do SQL and driver
     * errors.
     */
    public static ProjectDatabase open(File databaseFile, boolean readOnly, boolean copyFiles, boolean checkUpgrade, File diffFile) {
        try {
            if (copyFiles) {
                databaseFile = createWorkingCopy(databaseFile);
            }

            Connection connection;
            SQLiteConfig config = new SQLiteConfig();
            // The same config object is reused for every reconnect below; only its read-only flag
            // is flipped.
            config.setReadOnly(readOnly);
            connection = connect(databaseFile, config);

            if (checkUpgrade) {
	            String loadedDbVersion = readDbVersion(connection);
	
	            PatchChecker pc = new PatchChecker();
	
	            if (pc.needsPatch(loadedDbVersion)) {
	
	                // a read-only database is patched through a writable working copy
	                if (readOnly) {
	                    // SQLite cannot write through a read-only connection, so that connection
	                    // is closed. If the given file itself is open, a working copy replaces it,
	                    // so the patch never changes the given file. Setting copyFiles makes the
	                    // copy be registered for deletion on close.
	                    connection.close();
	                    if (!copyFiles) {
	                        databaseFile = createWorkingCopy(databaseFile);
	                        copyFiles = true;
	                    }
	                    config.setReadOnly(false);
	                    connection = connect(databaseFile, config);
	                }
	
	                // applyPatch receives the loaded version string, which is null when
	                // PROJECT_INFO has no row or could not be read.
	                boolean status = pc.applyPatch(loadedDbVersion, connection);
	
	                if (!status) {
	                    Logger.warning("Patch project failed");
	                    return null;
	                }
	
	                // After patching, the read-only request is honoured again by reconnecting to
	                // the same, now patched, file.
	                if (readOnly) {
	                    connection.close();
	                    config.setReadOnly(true);
	                    connection = connect(databaseFile, config);
	                }
	            }
            }
            // Unlike the two-flag open, an existing diff file is reopened here through
            // openDiffConnection, and only a missing one is created.
            Connection diffConnection = null;
            if (diffFile != null) {
            	if (diffFile.exists()) {
            		diffConnection = openDiffConnection(diffFile);
            	}
            	else {
            		diffConnection = createDatabase(diffFile);
            	}
            }

            ProjectDatabase db = new ProjectDatabase(connection, diffConnection);
            db.databaseFile = databaseFile;

            // Only copied files are registered, so close deletes the working copy but never the
            // file the caller passed in.
            if (copyFiles) {
                db.setProjectFile(databaseFile);
            }

            // readProjectInfo returns null when PROJECT_INFO is empty or unreadable: no project.
            ProjectInfo info = db.readProjectInfo();
            if (info == null) {
                db.close();
                return null;
            }
            // teamwork is known only from PROJECT_INFO, so it is set after the row has been read.
            db.teamwork = info.isTeamwork();
            return db;
        }
        catch (SQLException e) {
            Logger.logException(e);
        }
        catch (ClassNotFoundException e) {
            Logger.logException(e);
        }
        return null;
	}

	private static Connection openDiffConnection(File diffFile) throws SQLException, ClassNotFoundException {
        Class.forName("org.sqlite.JDBC");
        SQLiteConfig config = new SQLiteConfig();
        config.setReadOnly(false);

        Connection diffConnection = DriverManager.getConnection(
                "jdbc:sqlite:" + diffFile.getAbsolutePath(), config.toProperties());

        Statement stm = diffConnection.createStatement();
        stm.execute("PRAGMA foreign_keys = false");
        stm.close();

		return diffConnection;
	}

	/**
	 * Connects with the given SQLite settings, or with driver defaults when config is null as in
	 * saveAs, and always turns off foreign-key enforcement.
	 */
	private static Connection connect(File databaseFile, SQLiteConfig config) throws ClassNotFoundException, SQLException {
		Connection connection;
		Class.forName("org.sqlite.JDBC");
		if (config != null) {
		    connection = DriverManager.getConnection(
		        "jdbc:sqlite:" + databaseFile.getAbsolutePath(), config.toProperties());
		}
		else {
		    connection = DriverManager.getConnection(
		        "jdbc:sqlite:" + databaseFile.getAbsolutePath());
		}

		Statement stm = connection.createStatement();
		stm.execute("PRAGMA foreign_keys = false");
		stm.close();
		return connection;
	}

    /**
     * Registers a file for deletion by close; open uses it only for working copies.
     */
    public void setProjectFile(File file) {
        this.projectFile = file;
    }

    /**
     * Copies the database to a sibling file named after it. For example, project.db becomes
     * project.db.working, then project.db.working2, project.db.working3 and so on, until a name is
     * unused. If the directory fails the write probe, the copy goes to a tmp folder under the user
     * directory with the same naming. Returns null if no output file could be opened.
     */
    private static File createWorkingCopy(File databaseFile) {
        File workingFile = new File(databaseFile.getParentFile(), databaseFile.getName() + ".working");
        for (int v = 2; workingFile.exists(); v++) {
            workingFile = new File(databaseFile.getParentFile(), databaseFile.getName() + ".working" + v);
        }

        FileOutputStream fos = null;
        try {
            // probe whether the project directory is writable and lockable
            RandomAccessFile raf = new RandomAccessFile(workingFile, "rw");
            try {
                FileLock lock = null;
                try {
                    // tryLock returns null when another program holds the lock; the probe only
                    // needs opening, locking and reading to raise no IOException.
                    lock = raf.getChannel().tryLock();
                    FileInputStream fis = new FileInputStream(workingFile);
                    try {
                        fis.read();
                    }
                    finally {
                        fis.close();
                    }
                }
                finally {
                    if (lock != null) {
                        lock.release();
                    }
                }
            }
            finally {
                raf.close();
                // The probe file is always removed before the real copy is created at the same
                // path.
                workingFile.delete();
            }
            fos = new FileOutputStream(workingFile);
        }
        catch (IOException e) {
            // Any IOException from the probe lands here, including a failure to create the file in
            // a folder that cannot be written.
            File tmpDir = new File(AppPaths.getUserDir(), "tmp");
            tmpDir.mkdir();
            workingFile = new File(tmpDir, databaseFile.getName() + ".working");
            for (int v = 2; workingFile.exists(); v++) {
                workingFile = new File(tmpDir, databaseFile.getName() + ".working" + v);
            }
            try {
                fos = new FileOutputStream(workingFile);
            }
            catch (FileNotFoundException e1) {
                Logger.logException(e1);
            }
        }
        // The input is copied whole, and both streams are closed in finally even when copying
        // throws.
        if (fos != null) {
            try {
                FileInputStream fis = new FileInputStream(databaseFile);
                try {
                    copyStream(fis, fos);
                }
                finally {
                    fos.close();
                    fis.close();
                }
            }
            catch (IOException e) {
                Logger.logException(e);
            }
            return workingFile;
        }
        return null;
    }

    /**
     * Nesting depth of beginBatch calls. Only the step from 0 to 1 begins and only the step from 1
     * to 0 commits, so three nested batches give one begin and one commit. While above zero, the
     * tracked and raw transaction methods do nothing.
     */
    private int batchDepth = 0;

    /**
     * Starts or joins the outer batch. The first caller's thread and stack trace are stored; a
     * later call from another thread is allowed but logged with both traces. At depth zero a
     * transaction is begun on the main connection and, if present, the diff connection, and
     * endBatch commits both.
     */
    public synchronized void beginBatch() throws SQLException {

        if (batchDepth == 0) {
            TransactionTracker.transactionStarted();
        }

        Thread t = Thread.currentThread();
        // A local copy of the stored trace is taken before the field may be overwritten, so a
        // warning shows the owner's trace.
        StackTraceElement[] transactionTrace = this.transactionTrace;
        if (transactionThread == null) {
            transactionThread = t;
            this.transactionTrace = new Throwable().getStackTrace();
        }
        else
        if (t != transactionThread) {
            Logger.warning("[Begin Batch Transaction in different thread]: " + batchDepth);
            Logger.warning("Active Transaction Trace: " + formatTrace(transactionTrace));
            Logger.warning("Current request Transaction Trace: " + formatTrace(new Throwable().getStackTrace()));
        }

        if (batchDepth == 0) {
            Statement stm = connection.createStatement();
            stm.execute("begin");
            stm.close();

            if (diffConnection != null) {
                Statement stmDiff = diffConnection.createStatement();
                stmDiff.execute("begin");
                stmDiff.close();
            }

        }
        batchDepth++;
    }


    /**
     * Leaves one batch level. A mismatched thread or a missing begin is only logged, and the depth
     * is decremented either way. At depth zero, ownership is cleared first, and then the main and
     * diff connections are committed.
     */
    public synchronized void endBatch() throws SQLException {

        Thread t = Thread.currentThread();
        StackTraceElement[] transactionTrace = this.transactionTrace;
        if (transactionThread == null) {
            Logger.warning("[End Batch Transaction without begin Transaction]: " + batchDepth); //$NON-NLS-1$
            Logger.warning("Current request Transaction Trace: " + formatTrace(new Throwable().getStackTrace())); //$NON-NLS-1$
        }
        else
        if (t != transactionThread) {
            Logger.warning("[End Batch Transaction in different thread]: " + batchDepth); //$NON-NLS-1$
            Logger.warning("Active Transaction Trace: " + formatTrace(transactionTrace)); //$NON-NLS-1$
            Logger.warning("Current request Transaction Trace: " + formatTrace(new Throwable().getStackTrace())); //$NON-NLS-1$
        }

        // Each beginBatch must be paired with exactly one endBatch; close relies on this by
        // calling endBatch until the depth is back to zero.
        batchDepth--;
        if (batchDepth == 0) {
            transactionThread = null;
            this.transactionTrace = null;

            Statement stm = connection.createStatement();
            stm.execute("commit");
            stm.close();

            if (diffConnection != null) {
                Statement stmDiff = diffConnection.createStatement();
                stmDiff.execute("commit");
                stmDiff.close();
            }

            TransactionTracker.transactionFinished();
        }
    }

    /**
     * Runs every CREATE_TABLES statement as one JDBC batch inside a transaction. commitTransaction
     * runs from finally, so the transaction is closed even when executeBatch throws, and the
     * exception then propagates.
     */
    void createTables() throws SQLException {

        TransactionTracker.beforeAccess();

        beginTransaction();
        try {
            Statement stm = connection.createStatement();
            for (int i = 0; i < SchemaScripts.CREATE_TABLES.length; i++) {
                stm.addBatch(SchemaScripts.CREATE_TABLES[i]);
            }
            stm.executeBatch();
            stm.close();
        }
        finally {
            commitTransaction();
        }
    }

    /**
     * Same pattern as createTables, for CREATE_INDEXES; it can be called after an open that
     * skipped index creation.
     */
    public void createIndexes() throws SQLException {

        TransactionTracker.beforeAccess();

        beginTransaction();
        try {
            Statement stm = connection.createStatement();
            for (int i = 0; i < SchemaScripts.CREATE_INDEXES.length; i++) {
                stm.addBatch(SchemaScripts.CREATE_INDEXES[i]);
            }
            stm.executeBatch();
            stm.close();
        }
        finally {
            commitTransaction();
        }
    }

    /**
     * Returns the current main connection, which saveAs may replace.
     */
    Connection getConnection() {
        return connection;
    }

    /**
     * Commit log state: startLog arms it, each commitTransaction outside a batch appends a
     * numbered stack trace, and stopLog returns and disarms it. Batch commits in endBatch are not
     * counted.
     */
    private int commitCount = 0;
    private StringBuffer logBuffer = null;
    private String logHeader = null;

    /**
     * Resets the counter and starts a new buffer, discarding any unfinished log; the header is
     * kept apart because the commit count is only known at stop.
     */
    public void startLog() {
        commitCount = 0;
        logBuffer = new StringBuffer();
        logHeader = "["+new Date().toString()+"]: Start "+AppInfo.getProductName()+" ["+AppInfo.getVersion()+"]: "+AppInfo.BUILD+" ("+AppInfo.BUILD_DATE+")\n\n";
    }

    /**
     * The count is inserted first and the header is inserted before it, so the result reads
     * header, count, then the numbered traces. Returns null when no log was started.
     */
    public String stopLog() {
        String r = null;
        if (logBuffer != null) {
            logBuffer.insert(0, "Commit count: " + commitCount + "\n\n");
            logBuffer.insert(0, logHeader);
            r = logBuffer.toString();
            logBuffer = null;
        }
        logHeader = null;
        commitCount = 0;

        return r;
    }

    static {
        // Checks the macOS version once, when the class loads, and sets sqlite.purejava for
        // versions before 10.6. Traced: 10.5.8 splits at the first dot into 10, then reads minor
        // 5, which is not above 5, so major becomes 0 and the property is set. 10.6.1 gives minor
        // 6, so major becomes 1. 11.2 gives 1 and 9.1 gives 0 from the first number alone.
        if (PlatformCheck.isMac()) {
            try {
                String ver = System.getProperty("os.version");
                int major = 1;
                // A version without a dot keeps major at 1. 10.6 with no second dot keeps major at
                // 10; neither sets the property.
                int d = ver.indexOf('.');
                if (d > 0) {
                    major = Integer.parseInt(ver.substring(0,  d));
                    if (major < 10) {
                        major = 0;
                    }
                    else
                    if (major > 10) {
                        major = 1;
                    }
                    else {
                        int c = ver.indexOf('.', d + 1);
                        if (c > d) {
                            major = Integer.parseInt(ver.substring(d + 1, c));
                            if (major > 5) {
                                major = 1;
                            }
                            else {
                                major = 0;
                            }
                        }
                    }
                }
                if (major == 0) {
                    System.setProperty("sqlite.purejava", "true");
                    Logger.info("Mac OS X < 10.6, running in pure java mode");
                }
            }
            catch (Throwable t) {
                // Any parse failure is logged and the property is left unset.
                Logger.logThrowable(t);
            }
        }
    }


    /**
     * Joins a trace into one string, skipping element 0, the frame where the Throwable was
     * created. A null array makes the loop throw; the exception is caught and turned into null, so
     * the log line then ends in null.
     */
    private String formatTrace(StackTraceElement[] transactionTrace) {
        try {
            StackTraceElement[] traceElements = transactionTrace;
            StringBuffer sb = new StringBuffer();
            int l = traceElements.length;
            for (int i = 1; i < l; i++) {
                sb.append(traceElements[i].toString() + "\n  ");
            }
            return sb.toString();
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Owner of the current tracked transaction and where it began. Set by the first beginBatch or
     * beginTransaction, cleared on commit or rollback, and used only for warnings and
     * isTransactionActive.
     */
    private Thread transactionThread = null;
    private StackTraceElement[] transactionTrace = null;

    /**
     * Outside a batch, this registers with TransactionTracker, claims ownership for this thread
     * and begins on the main connection only; the diff connection takes part only in batches.
     * Inside a batch it does nothing, so the caller's work joins the batch.
     */
    void beginTransaction() throws SQLException {
        if (!isInBatch()) {

            TransactionTracker.transactionStarted();

            Thread t = Thread.currentThread();
            if (transactionThread == null) {
                transactionThread = t;
                transactionTrace = new Throwable().getStackTrace();
            }
            else
            if (t != transactionThread) {
                Logger.warning("[Begin Transaction in different thread]"); //$NON-NLS-1$
                Logger.warning("Active Transaction Trace: " + formatTrace(transactionTrace)); //$NON-NLS-1$
                Logger.warning("Current request Transaction Trace: " + formatTrace(new Throwable().getStackTrace())); //$NON-NLS-1$
            }

            Statement stm = connection.createStatement();
            stm.execute("begin");

            stm.close();
        }
    }

    /**
     * Outside a batch, this warns on a missing begin or a different thread, clears ownership,
     * records the trace when logging is on, and then commits. Ownership is cleared before the
     * commit statement runs, so a failing commit leaves no owner recorded.
     */
    void commitTransaction() throws SQLException {
        if (!isInBatch()) {

            Thread t = Thread.currentThread();
            if (transactionThread == null) {
                Logger.warning("[Commit Transaction without begin Transaction]"); //$NON-NLS-1$
                Logger.warning("Current request Transaction Trace: " + formatTrace(new Throwable().getStackTrace())); //$NON-NLS-1$
            }
            else
            if (t != transactionThread) {
                Logger.warning("[Commit Transaction in different thread]"); //$NON-NLS-1$
                Logger.warning("Active Transaction Trace: " + formatTrace(transactionTrace)); //$NON-NLS-1$
                Logger.warning("Current request Transaction Trace: " + formatTrace(new Throwable().getStackTrace())); //$NON-NLS-1$
            }

            transactionThread = null;
            transactionTrace = null;


            if (logBuffer != null) {
                commitCount++;
                try {
                    StackTraceElement[] traceElements = new Throwable().getStackTrace();
                    int l = traceElements.length;
                    logBuffer.append("\n\n===== "+commitCount+" =====\n");
                    // Starts at index 2, skipping this method's own frame and its direct caller.
                    for (int i = 2; i < l; i++) {
                        logBuffer.append(traceElements[i].toString()+"\n  ");
                    }
                }
                catch (Exception e) {}
            }

            Statement stm = connection.createStatement();
            stm.execute("commit");
            stm.close();

            TransactionTracker.transactionFinished();
        }
    }

    /**
     * Clears ownership without the thread checks and rolls back the main connection. Inside a
     * batch nothing is rolled back here, and what was written stays part of the batch until
     * endBatch commits it.
     */
    void rollbackTransaction() throws SQLException {
        if (!isInBatch()) {
            transactionThread = null;
            transactionTrace = null;

            Statement stm = connection.createStatement();
            stm.execute("rollback");
            stm.close();

            TransactionTracker.transactionFinished();
        }
    }

    /**
     * The raw variants issue begin, commit or rollback on the main connection with no thread
     * tracking, no TransactionTracker calls and no commit logging. Like the tracked ones, they do
     * nothing inside a batch.
     */
    void beginRawTransaction() throws SQLException {
        if (!isInBatch()) {
            Statement stm = connection.createStatement();
            stm.execute("begin");

            stm.close();
        }
    }

    void commitRawTransaction() throws SQLException {
        if (!isInBatch()) {

            Statement stm = connection.createStatement();
            stm.execute("commit");
            stm.close();
        }
    }

    void rollbackRawTransaction() throws SQLException {
        if (!isInBatch()) {

            Statement stm = connection.createStatement();
            stm.execute("rollback");
            stm.close();
        }
    }

    private boolean isInBatch() {
        return batchDepth > 0;
    }

    public ObjectStore getObjectStore() {
        return objectStore;
    }

    public ModelStore getModelStore() {
        return modelStore;
    }

    public RelationStore getRelationStore() {
        return relationStore;
    }

    public PropertyStore getPropertyStore() {
        return propertyStore;
    }

    public RecordStore getRecordStore() {
        return recordStore;
    }

    public LinkStore getLinkStore() {
        return linkStore;
    }

    public ShapeStore getShapeStore() {
        return shapeStore;
    }

    public CollectionStore getCollectionStore() {
        return collectionStore;
    }

    /**
     * Maps only the first PROJECT_INFO row into a ProjectInfo. DEFINITION is decoded by
     * DefinitionCodec, and the other columns map one to one.
     */
    public synchronized ProjectInfo readProjectInfo() {
        ProjectInfo pi = null;
        try {
            Statement stm = connection.createStatement();
            ResultSet rs = stm.executeQuery("select * from PROJECT_INFO");

            if (rs.next()) {
                pi = new ProjectInfo();
                pi.setId(rs.getString("ID"));
                pi.setName(rs.getString("NAME"));
                pi.setDbVersion(rs.getString("DB_VERSION"));
                pi.setProjectVersion(rs.getString("PROJECT_VERSION"));
                pi.setPatchNo(rs.getInt("PROJECT_PATCH_NO"));
                pi.setBuild(rs.getString("PROJECT_BUILD"));
                pi.setTeamwork(rs.getBoolean("TEAMWORK"));
                pi.setDefinition(DefinitionCodec.read(rs, "DEFINITION"));
                pi.setRootModelElementsDefinition(rs.getString("ROOT_MODEL_ELEMENTS_DEFINITION"));
                pi.setDiagramsDefinition(rs.getString("DIAGRAMS_DEFINITION"));
            }

            rs.close();
            stm.close();
        }
        catch (SQLException e) {
            Logger.logException(e);
        }
        return pi;
    }

    /**
     * Inserts into the main database in a tracked transaction and, only after that commit, mirrors
     * the row into the diff database. A failure rolls back the main insert, is logged rather than
     * thrown, and skips the diff step. A diff failure does not undo the main insert.
     */
    public void insertProjectInfo(ProjectInfo pi) {
		TransactionTracker.beforeAccess();
		synchronized (this) {
		    try {
		        beginTransaction();
		        PreparedStatement pstm = connection.prepareStatement(
		                "insert into PROJECT_INFO ("
		                + "ID, NAME, DB_VERSION, PROJECT_VERSION, PROJECT_PATCH_NO, PROJECT_BUILD, "
		                + "TEAMWORK, DEFINITION, ROOT_MODEL_ELEMENTS_DEFINITION, DIAGRAMS_DEFINITION"
		            + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		        pstm.setString(1, pi.getId());
		        pstm.setString(2, pi.getName());
		        pstm.setString(3, pi.getDbVersion());
		        pstm.setString(4, pi.getProjectVersion());
		        pstm.setInt(5, pi.getPatchNo());
		        pstm.setString(6, pi.getBuild());
		        pstm.setBoolean(7, pi.isTeamwork());
		        DefinitionCodec.write(pstm, 8, pi.getDefinition());
		        pstm.setString(9, pi.getRootModelElementsDefinition());
		        pstm.setString(10, pi.getDiagramsDefinition());
		        pstm.executeUpdate();
		        pstm.close();
		        commitTransaction();
		        insertProjectInfoDiff(pi);

		    }
		    catch (SQLException e) {
		        try {
		            rollbackTransaction();
		        }
		        catch (SQLException e1) {
		            Logger.logException(e1);
		        }
		        Logger.logException(e);
		    }
		}
    }

    /**
     * Writes the same ten columns to the diff database when one is open. Errors are logged and
     * swallowed, so the caller cannot tell whether the mirror succeeded.
     */
    private synchronized void insertProjectInfoDiff(ProjectInfo pi) {
    	if (diffConnection != null) {
	       try {
	            beginRawTransaction();
	            PreparedStatement pstm = diffConnection.prepareStatement(
	                    "insert into PROJECT_INFO ("
	                    + "ID, NAME, DB_VERSION, PROJECT_VERSION, PROJECT_PATCH_NO, PROJECT_BUILD, "
	                    + "TEAMWORK, DEFINITION, ROOT_MODEL_ELEMENTS_DEFINITION, DIAGRAMS_DEFINITION"
	                + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
	            pstm.setString(1, pi.getId());
	            pstm.setString(2, pi.getName());
	            pstm.setString(3, pi.getDbVersion());
	            pstm.setString(4, pi.getProjectVersion());
	            pstm.setInt(5, pi.getPatchNo());
	            pstm.setString(6, pi.getBuild());
	            pstm.setBoolean(7, pi.isTeamwork());
	            DefinitionCodec.write(pstm, 8, pi.getDefinition());
	            pstm.setString(9, pi.getRootModelElementsDefinition());
	            pstm.setString(10, pi.getDiagramsDefinition());
	            pstm.executeUpdate();
	            pstm.close();
	            commitRawTransaction();

	        }
	        catch (SQLException e) {
	            try {
	                rollbackRawTransaction();
	            }
	            catch (SQLException e1) {
	                Logger.logException(e1);
	            }
	            Logger.logException(e);
	        }
        }
	}

	/**
	 * The update has no WHERE clause, so every PROJECT_INFO row is overwritten, ID included; with
	 * one row, that row is replaced. The diff database is then brought in line through
	 * updateProjectInfoDiff.
	 */
	public void updateProjectInfo(ProjectInfo pi) {
		TransactionTracker.beforeAccess();
		synchronized (this) {
		    try {
		        beginTransaction();
		        PreparedStatement pstm = connection.prepareStatement(
		                "update PROJECT_INFO set "
		                + "ID = ?, NAME = ?, DB_VERSION = ?, PROJECT_VERSION = ?, "
		                + "PROJECT_PATCH_NO = ?, PROJECT_BUILD = ?, TEAMWORK = ?, "
		                + "DEFINITION = ?, ROOT_MODEL_ELEMENTS_DEFINITION = ?, DIAGRAMS_DEFINITION = ?");
		        pstm.setString(1, pi.getId());
		        pstm.setString(2, pi.getName());
		        pstm.setString(3, pi.getDbVersion());
		        pstm.setString(4, pi.getProjectVersion());
		        pstm.setInt(5, pi.getPatchNo());
		        pstm.setString(6, pi.getBuild());
		        pstm.setBoolean(7, pi.isTeamwork());
		        DefinitionCodec.write(pstm, 8, pi.getDefinition());
		        pstm.setString(9, pi.getRootModelElementsDefinition());
		        pstm.setString(10, pi.getDiagramsDefinition());
		        pstm.executeUpdate();
		        pstm.close();
		        commitTransaction();
		        updateProjectInfoDiff(pi);

		    }
		    catch (SQLException e) {
		        try {
		            rollbackTransaction();
		        }
		        catch (SQLException e1) {
		            Logger.logException(e1);
		        }
		        Logger.logException(e);
		    }
		}
    }

    /**
     * Decides by ID whether the diff database already has the row. If none is found, the row is
     * inserted; otherwise the same all-rows update as in the main database runs.
     */
    private synchronized void updateProjectInfoDiff(ProjectInfo pi) {

    	if (diffConnection != null) {
    		// If the lookup itself fails, this stays true and an insert is attempted.
    		boolean insert = true;
    		try {
    			PreparedStatement stm = diffConnection.prepareStatement("select ID from PROJECT_INFO where PROJECT_INFO.ID = ?");
    			stm.setString(1, pi.getId());
    			ResultSet rs = stm.executeQuery();

    			insert = !rs.next();

    			rs.close();
    			stm.close();
    		}
    		catch (SQLException e) {
    			Logger.logException(e);
    		}

    		if (insert) {
    			insertProjectInfoDiff(pi);
    		}
    		else {
		       try {
		            beginRawTransaction();
		            PreparedStatement pstm = diffConnection.prepareStatement(
			                "update PROJECT_INFO set "
			                + "ID = ?, NAME = ?, DB_VERSION = ?, PROJECT_VERSION = ?, "
			                + "PROJECT_PATCH_NO = ?, PROJECT_BUILD = ?, TEAMWORK = ?, "
			                + "DEFINITION = ?, ROOT_MODEL_ELEMENTS_DEFINITION = ?, DIAGRAMS_DEFINITION = ?");
		            pstm.setString(1, pi.getId());
		            pstm.setString(2, pi.getName());
		            pstm.setString(3, pi.getDbVersion());
		            pstm.setString(4, pi.getProjectVersion());
		            pstm.setInt(5, pi.getPatchNo());
		            pstm.setString(6, pi.getBuild());
		            pstm.setBoolean(7, pi.isTeamwork());
		            DefinitionCodec.write(pstm, 8, pi.getDefinition());
		            pstm.setString(9, pi.getRootModelElementsDefinition());
		            pstm.setString(10, pi.getDiagramsDefinition());
		            pstm.executeUpdate();
		            pstm.close();
		            commitRawTransaction();
		        }
		        catch (SQLException e) {
		            try {
		                rollbackRawTransaction();
		            }
		            catch (SQLException e1) {
		                Logger.logException(e1);
		            }
		            Logger.logException(e);
		        }
    		}
        }
	}


    /**
     * Open batches are committed, not rolled back, by calling endBatch until the depth is zero. An
     * error stops that loop and is logged, and closing continues. The working copy is deleted
     * last, after its connection is closed.
     */
    public void close() {

        try {
            while (isInBatch()) {
                endBatch();
            }
        }
        catch (SQLException e) {
            Logger.logException(e);
        }

        try {
            connection.close();
        }
        catch (SQLException e) {
            Logger.logException(e);
        }
        if (diffConnection != null) {
        	try {
        		diffConnection.close();
        	}
        	catch (SQLException e) {
        		Logger.logException(e);
        	}
        }

        // Clearing the file makes a later saveAs do nothing.
        databaseFile = null;

        if (projectFile != null) {
            projectFile.delete();
        }
    }

    /**
     * Set by the two-flag open when SQLite reports exactly out of memory; this class never resets
     * it.
     */
    public static boolean outOfMemory = false;


    /**
     * Copies the open database file to a new path. The main connection is closed for the copy and
     * reopened on the current file in finally, even if copying fails, so this instance keeps using
     * that file, not the new one. Reopening uses driver defaults, so a read-only setting from open
     * is not reapplied, and the diff connection is untouched. Nothing happens for the same path or
     * after close.
     */
    public synchronized void saveAs(File newDatabaseFile) {
        File databaseFile = this.databaseFile;
        if (databaseFile != null) {

            if (!newDatabaseFile.equals(databaseFile)) {

                try {
                    connection.close();

                    try {
                        copyFile(databaseFile, newDatabaseFile);
                    }
                    finally {
                        connection = connect(databaseFile, null);
                    }
                }
                catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    /**
     * Byte copy that creates or overwrites file2.
     */
    public static void copyFile(File file1, File file2) throws FileNotFoundException, IOException {
        FileInputStream fis = new FileInputStream(file1);
        FileOutputStream fos = new FileOutputStream(file2);
        copyStream(fis, fos);
        fos.close();
        fis.close();
    }


    private static void copyStream(FileInputStream fis, FileOutputStream fos) throws IOException {
        StreamUtil.copy(fis, fos);
    }

    public HistoryManager getHistoryManager() {
        return historyManager;
    }

    /**
     * All stores are written inside one batch, in the order relations, objects, models,
     * properties, links, shapes, collections, so they are read in one transaction.
     */
    public String exportText() throws SQLException {
        ProjectWriter pw = new Utf8ProjectWriter(this);
        TransactionTracker.beforeAccess();
        synchronized (this) {
            beginBatch();
            try {
                getRelationStore().writeTo(pw);
                getObjectStore().writeTo(pw);
                getModelStore().writeTo(pw);
                getPropertyStore().writeTo(pw);
                getLinkStore().writeTo(pw);
                getShapeStore().writeTo(pw);
                getCollectionStore().writeTo(pw);
            }
            finally {
                endBatch();
            }
            // The text is taken after the batch has committed but while this object's lock is
            // still held.
            return pw.getText();
        }
    }


    /**
     * Runs r inside a batch, under this object's lock. If beginBatch fails, the error is logged
     * and r still runs without a batch, and commit stays false so no unmatched endBatch is made.
     * Exceptions from r propagate after the batch has ended.
     */
    public void runInTransaction(Runnable r) {
        boolean commit = false;
        TransactionTracker.beforeAccess();
        synchronized (this) {
            try {
                beginBatch();
                commit = true;
            }
            catch (SQLException e) {
                Logger.logException(e);
            }
            try {
                r.run();
            }
            finally {
                if (commit) {
                    try {
                        endBatch();
                    }
                    catch (SQLException e) {
                        Logger.logException(e);
                    }
                }
            }
        }
    }


    public boolean isTeamwork() {
        return teamwork;
    }


    /**
     * Read from PROJECT_INFO by the main open path; false on every other path.
     */
    private boolean teamwork = false;
    /**
     * Null when no diff file is used. It decides the store variants and whether batches and
     * PROJECT_INFO writes also reach a second database.
     */
    private final Connection diffConnection;

    /**
     * Doubles each single quote for use inside a SQL string literal; for example, it's becomes
     * it''s. A null argument throws NullPointerException.
     */
    public static String escapeSql(String sql) {
    	return sql.replaceAll("'", "''");
    }

	/**
	 * True while a tracked transaction or batch has an owner thread; raw transactions do not
	 * count.
	 */
	public synchronized boolean isTransactionActive() {
		return transactionThread != null;
	}

	/**
	 * Writes this program's build into every row. The SQL error is rethrown after the rollback.
	 */
	public void updateProjectBuild() throws SQLException {
        // Unlike insertProjectInfo and updateProjectInfo, this takes no lock on this object and
        // does not touch the diff database.
        TransactionTracker.beforeAccess();
        try {
            beginTransaction();
            PreparedStatement pstm = connection.prepareStatement(
                    "update PROJECT_INFO set PROJECT_BUILD = ?");
            pstm.setString(1, AppInfo.BUILD);
            pstm.executeUpdate();
            pstm.close();
            commitTransaction();

        }
        catch (SQLException e) {
            try {
                rollbackTransaction();
            }
            catch (SQLException e1) {
                Logger.logException(e1);
            }
            throw e;
        }
	}

	/**
	 * Reads DB_VERSION from the first PROJECT_INFO row, or gives null when the table is empty or
	 * the query fails; PatchChecker then receives that null.
	 */
	private static String readDbVersion(Connection connection) {
        try {
		    String loadedDbVersion = null;
	        Statement stm = connection.createStatement();
	        ResultSet rs = stm.executeQuery("select DB_VERSION from PROJECT_INFO");
	        if (rs.next()) {
	            loadedDbVersion = rs.getString(1);
	        }
	        stm.close();
	        rs.close();
	        return loadedDbVersion;
        }
        catch (SQLException e) {
        	Logger.logException(e);
        	return null;
        }
	}

}
