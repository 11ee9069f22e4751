/*
 * Plain holder for a name and an alias, with public fields and matching getters and setters.
 */
package unnamed;

public class NamePair {

    public String name;
    public String alias;

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
