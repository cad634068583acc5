package requests;

/**
 * Describes one request to be built from a call's arguments (see app.model.RequestHolder). No
 * caller reads a member of it.
 */
public class RequestDescriptor {
}
