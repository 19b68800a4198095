// Stand-in for WorkManager's WorkDatabase, a type only.
package androidx.work.impl;

public abstract class WorkDatabase {
}
