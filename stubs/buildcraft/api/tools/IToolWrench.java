// Stand-in for BuildCraft's wrench API (another mod), used with the host stand-in.
package buildcraft.api.tools;

public interface IToolWrench {
}
