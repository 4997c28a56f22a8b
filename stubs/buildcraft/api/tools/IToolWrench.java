// Stand-in for the host (Minecraft 1.7.10 / Forge): plain replacement written for this project.
package buildcraft.api.tools;

public interface IToolWrench {
}
