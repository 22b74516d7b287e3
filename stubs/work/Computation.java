// Stands in for an SDK's work item (not served; R8-renamed), under the name the R8-merged lambdas of
// com/applovin/exoplayer2/m use: the computation whose result completes a task.
package work;

public interface Computation {
    Object compute() throws Exception;
}
