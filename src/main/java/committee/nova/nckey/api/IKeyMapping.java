/*
 * Declares one method, nckey$press, which takes no arguments and returns nothing.
 */
package committee.nova.nckey.api;

public interface IKeyMapping {
    void nckey$press();
}
