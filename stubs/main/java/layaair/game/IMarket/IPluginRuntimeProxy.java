// Stand-in for the game engine runtime's callback interface into the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
