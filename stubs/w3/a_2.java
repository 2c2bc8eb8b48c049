// Stand-in for the material NavigationView's item listener type; nothing calls a member of it.
package w3;

public interface a_2 {
}
