// Stand-in for Vault's economy API (stubs/): only the members this plug-in calls.
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
