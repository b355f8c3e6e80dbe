/*
 * Wraps one LocationInfo; MainActivity also parses it back from the "Country_data" JSON.
 */
package unnamed;

/**
 * One row of the region list.
 */
public class ServerEntry {
    public LocationInfo location;

    public ServerEntry(LocationInfo location) {
        this.location = location;
    }
}
