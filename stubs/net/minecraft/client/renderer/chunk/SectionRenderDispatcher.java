// Stand-in for the game's class of the same name: only its render section, which holds a mesh.
package net.minecraft.client.renderer.chunk;

public class SectionRenderDispatcher {
    public static class RenderSection {
        private final SectionMesh sectionMesh;

        public RenderSection(SectionMesh sectionMesh) {
            this.sectionMesh = sectionMesh;
        }

        public SectionMesh getSectionMesh() {
            return this.sectionMesh;
        }
    }
}
