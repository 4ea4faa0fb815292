// Stand-in for Play services' client API base (play-services-base, served by no registry) that
// app/client/ClientApiBase.java extends under this name. The client APIs built on it are not rebuilt.
package w6;

public abstract class q_2 {
}
