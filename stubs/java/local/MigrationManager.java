// Stand-in for Firestore's SQLiteOverlayMigrationManager (its persistence): not served here.
package local;

public class MigrationManager {
    public final SqlitePersistence persistence;

    public MigrationManager(SqlitePersistence persistence) {
        this.persistence = persistence;
    }
}
