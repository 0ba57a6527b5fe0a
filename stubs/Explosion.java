// Stand-in for the game's Explosion (Minecraft 1.4.5). The mod names it only as the parameter of
// canDropFromExplosion, which nothing in the stand-in calls.
public class Explosion {
}
